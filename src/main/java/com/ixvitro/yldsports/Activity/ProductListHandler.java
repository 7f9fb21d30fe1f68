package com.ixvitro.yldsports.Activity;

import android.os.Handler;
import android.os.Message;

import com.ixvitro.yldsports.R;

import java.util.List;

class ProductListHandler extends Handler
{
    final ProductListFragment fragment;

    ProductListHandler(ProductListFragment paramProductListFragment)
    {
        this.fragment = paramProductListFragment;
    }

    public void handleMessage(Message paramMessage)
    {
        switch (paramMessage.what){
            case 1002:
                List localList6 = (List)paramMessage.obj;
                this.fragment.productList.addAll(localList6);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1003:
                List localList5=(List)paramMessage.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(localList5);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(0);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(8);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1012:
                List localList4=(List)paramMessage.obj;
                this.fragment.productList.addAll(localList4);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1013:
                List localList3 =(List)paramMessage.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(localList3);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(0);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(8);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1022:
                List localList2 =(List)paramMessage.obj;
                this.fragment.productList.addAll(localList2);
                this.fragment.integralAdapter.notifyDataSetChanged();
                break;
            case 1023:
                List localList1 =(List)paramMessage.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(localList1);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(0);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(8);
                }
                this.fragment.integralAdapter.notifyDataSetChanged();
                break;
            case 1032:
                List localList10 =(List)paramMessage.obj;
                this.fragment.productList.addAll(localList10);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1033:
                List localList9=(List)paramMessage.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(localList9);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyTextGg.setText(R.string.date);
                    this.fragment.emptyTextGp.setText("");
                    this.fragment.emptyText.setText("");
                    this.fragment.emptyContainer.setVisibility(0);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(8);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1072:
                List localList8 =(List)paramMessage.obj;
                this.fragment.productList.addAll(localList8);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1073:
                List localList7 =(List)paramMessage.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(localList7);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    this.fragment.emptyText.setText(this.fragment.searchContent);
                    this.fragment.emptyContainer.setVisibility(0);
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(8);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1092:
                List localList11 =(List)paramMessage.obj;
                this.fragment.productList.addAll(localList11);
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
            case 1093:
                List localList13 =(List)paramMessage.obj;
                this.fragment.productList.clear();
                this.fragment.productList.addAll(localList13);
                if ((this.fragment.productList == null) || (this.fragment.productList.size() < 1))
                {
                    if (!this.fragment.priceFilter.equals(""))
                    {
                        this.fragment.emptyTextGg.setText(R.string.date);
                        this.fragment.emptyTextGp.setText("");
                        this.fragment.emptyText.setText("");
                        this.fragment.emptyContainer.setVisibility(0);
                    }
                    else
                    {
                        if (this.fragment.searchContent.length() > 10) {
                            this.fragment.emptyText.setText(this.fragment.searchContent.substring(0, 8) + "...");
                        } else {
                            this.fragment.emptyText.setText(this.fragment.searchContent);
                        }
                        this.fragment.emptyContainer.setVisibility(0);
                    }
                }
                else
                {
                    this.fragment.emptyContainer.setVisibility(8);
                }
                this.fragment.resultAdapter.notifyDataSetChanged();
                break;
        }
    }
}
