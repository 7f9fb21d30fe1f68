/*
 * Takes result lists posted by the product tasks and applies them to the fragment's shared
 * productList on the handler's thread. Codes come in pairs. Those ending in 2 append a list, and
 * those ending in 3 replace the whole list and then show or hide the empty-state container.
 * ProductSearchTask uses the same pairing, posting 1092 for load-more and 1093 otherwise. Each
 * case notifies integralAdapter for 1022 and 1023 and resultAdapter for the rest; unknown codes
 * are ignored.
 */
package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixvitro.yldsports.R;

import java.util.List;

class ProductListHandler extends Handler
{
    final ProductListFragment fragment;

    ProductListHandler(ProductListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg)
    {
        // msg.obj must be a List; each case casts it without checking, so any other object throws
        // ClassCastException here.
        switch (msg.what){
            case 1002:
                // In an append case, existing rows stay and the new ones follow, so earlier
                // positions do not move and the empty view is left alone.
                List moreActivities = (List)msg.obj;
                this.fragment.productList.addAll(moreActivities);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1003:
                List activities=(List)msg.obj;
                // In a replace case, clearing before addAll means the list holds only this result,
                // and an empty result shows the empty container.
                this.fragment.productList.clear();
                this.fragment.productList.addAll(activities);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    // The empty state shows the R.string.date text and blanks the other two
                    // labels, so no earlier search term stays visible.
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(View.GONE);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1012:
                List moreExperiences=(List)msg.obj;
                this.fragment.productList.addAll(moreExperiences);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1013:
                List experiences =(List)msg.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(experiences);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(View.GONE);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1022:
                List moreMallItems =(List)msg.obj;
                this.fragment.productList.addAll(moreMallItems);
                // This case notifies integralAdapter, not resultAdapter, although the rows go into
                // the same productList.
                this.fragment.integralAdapter.notifyDataSetChanged();
                break;
            case 1023:
                List mallItems =(List)msg.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(mallItems);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(View.GONE);
                }
                this.fragment.integralAdapter.notifyDataSetChanged();
                break;
            case 1032:
                List moreItems =(List)msg.obj;
                this.fragment.productList.addAll(moreItems);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1033:
                List items=(List)msg.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(items);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(View.GONE);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1072:
                List moreCampItems =(List)msg.obj;
                this.fragment.productList.addAll(moreCampItems);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1073:
                List campItems =(List)msg.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(campItems);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    // Case 1073 differs: its empty view shows searchContent and leaves emptyTextGg
                    // and emptyTextGp holding whatever they showed before.
                    this.fragment.emptyText.setText(this.fragment.searchContent);
                    this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(View.GONE);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1092:
                List moreSearchResults =(List)msg.obj;
                this.fragment.productList.addAll(moreSearchResults);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1093:
                List searchResults =(List)msg.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(searchResults);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    // For empty search results, the generic R.string.date message is shown when a
                    // price filter is set; otherwise the search term is echoed.
                    if (!this.fragment.priceFilter.equals(""))
                    {
                        this.fragment.emptyTextGg.setText(R.string.date);
                        this.fragment.emptyTextGp.setText("");
                        this.fragment.emptyText.setText("");
                        this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Terms longer than ten characters are cut to eight plus "...". A
                        // 12-character term shows its first 8 characters and "...", while a
                        // 10-character term is shown whole.
                        if (this.fragment.searchContent.length() > 10) {
                            this.fragment.emptyText.setText(this.fragment.searchContent.substring(0, 8) + "...");
                        } else {
                            this.fragment.emptyText.setText(this.fragment.searchContent);
                        }
                        this.fragment.emptyContainer.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(View.GONE);
                }
                // The adapter is notified in both branches, so the list redraws whether or not it
                // is empty.
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
        }
    }
}
