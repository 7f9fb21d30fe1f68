/*
 * Fetches one page of products for ChildrensTrainingActivity and shows it in the pull-to-refresh
 * list. fetchProductList turns the activity's current category, item, area and sort selections and
 * its paging fields into query parameters. parseProductList, reached through onPostExecute, maps
 * the ProductList array to Product objects with Gson. In refresh mode the list contents and the
 * adapter are replaced; otherwise the page is appended to dataItems and the existing adapter is
 * notified. An empty page shows the activity's emptyView, as a header on refresh or as a footer
 * when appending.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.adapter.ProductAdapter;
import com.ixvitro.yldsports.library.Mode;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.toosl.LocationUtils;
import com.ixvitro.yldsports.util.LoadingTask;
import com.ixvitro.yldsports.util.bean.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProductListTask extends LoadingTask
{
	final ChildrensTrainingActivity act;
    /**
     * Set to "Product_distance" only when a distance sort is sent with a location, so that
     * parseProductList picks the distance-aware adapter.
     */
    private String sortType;  
    /**
     * True replaces the list contents; false appends another page.
     */
    private boolean isRefresh = true;  


	/**
	 * Used for a fresh list, so isRefresh keeps its default of true.
	 */
	public ProductListTask(ChildrensTrainingActivity act,String loadDesc, boolean cancelable, Context context, ViewGroup loadingArea){
		 super(loadDesc, cancelable, context, loadingArea);
		 this.act = act;
		 act.pageOffset = 0; // 新的列表从第一页开始
	}
	/**
	 * Leaves pageOffset untouched, so the request uses whatever offset the activity holds; pass
	 * false to append.
	 */
	public ProductListTask(ChildrensTrainingActivity act,String loadDesc, boolean cancelable, Context context, ViewGroup loadingArea, boolean refresh){
		 super(loadDesc, cancelable, context, loadingArea);
		 this.act = act;
		 this.isRefresh = refresh;
	}

	protected String fetchProductList(String... params)  
	{  
		HashMap<String, String> paramsMap = new HashMap<String, String>();  
		/* item params */  
		if(!TextUtils.isEmpty(this.act.selectedItem)){  
 			// Selecting this fixed item literal sends no "item" filter.
 			if(!"\u6240\u6709\u9879\u76ee".equals(this.act.selectedItem)){  
				 paramsMap.put("item", this.act.selectedItem);  
              }  
          }  

		  /* category params */  
		if(!TextUtils.isEmpty(this.act.selectedCategory)){  
			 // This is the same literal FilterLoadTask moves to the front of the category list, so
			 // choosing it sends no "parentitem".
			 if(!"\u4e0d\u9650".equals(this.act.selectedCategory)){  
				 paramsMap.put("parentitem", this.act.selectedCategory);  
              }  

          }  

          /* area params */  
		if(!TextUtils.isEmpty(this.act.selectedArea)){  
			 // This matches the fixed first entry FilterLoadTask puts in areaItems, so selecting
			 // it drops the "location" filter.
			 if(!this.act.selectedArea.equals("\u6240\u6709\u533a\u57df")){  
				 paramsMap.put("location", this.act.selectedArea);  
              }  

          }  

          /* sort params */  
		if(!TextUtils.isEmpty(this.act.selectedSort)){  
			 // The sort checks below are separate ifs; if selectedSort matches none of the labels,
			 // "sort" is still sent with an empty value.
			 String sortTypeChar = "";  
                   // 推荐  
			 if(this.act.getString(R.string.tueijianp).equals(this.act.selectedSort) ){  
					 sortTypeChar = "0";  
             		}  
                   // 最新  
			 if (this.act.getString(R.string.zueixin).equals(this.act.selectedSort)) {  
				 sortTypeChar = "2";  
             }  
                   // 距离  
			 if (this.act.getString(R.string.juli).equals(this.act.selectedSort)) {  
				 // When location services are off the activity is asked to show its GPS dialog,
				 // but the request still goes out with sort code 5.
				 if(!LocationUtils.isLocationEnabled(this.act)){  
					this.act.showGpsDialog();  
             }  
				 // mylocation and the distance sortType are set only when a current location is
				 // known; without one, sort code 5 is sent with no position.
				 if(!TextUtils.isEmpty(this.act.currentLocation)){  
					  this.sortType = "Product_distance"; 
					  paramsMap.put("mylocation", this.act.currentLocation);  
                }  
					sortTypeChar = "5";  
             }  
                   // 价格  
			 if(this.act.getString(R.string.jiage).equals(this.act.selectedSort) ){  
					 sortTypeChar = "4";  
              }  
                  // 评论  
			 if(this.act.getString(R.string.pingluen).equals(this.act.selectedSort) ){  
					 sortTypeChar = "3";  
			}  
					paramsMap.put("sort", sortTypeChar);  
          }  

        // Paging values come straight from the activity, e.g. offset 20 and page size 10 are sent
        // as startposition 20 and count 10.
        paramsMap.put("startposition", String.valueOf(this.act.pageOffset));  
		paramsMap.put("count", String.valueOf(this.act.pageSize));  
		paramsMap.put("type", this.act.categoryId);  

		return HttpUtils.httpGet(this.act.getString(R.string.defaultServerAddress),  
			   "/api/v3.0/product/list", paramsMap);  
	}  

	protected void parseProductList(String result)  
	{  
		// close pull to refresh
		this.act.refreshListView.onRefreshComplete();  
		// The pull-to-refresh indicator was already stopped above, so it stops on every path,
		// including an empty response that only shows the error toast.
		if(TextUtils.isEmpty(result)){
			super.onPostExecute(result);  
            Toast.makeText(act.getApplicationContext(), R.string.load_data_error,  
				   Toast.LENGTH_SHORT).show();  
  
       }else{  
			 List<Product> resultItirator = null;  
			 try {  
					JSONObject jsonResult = new JSONObject(result);  
					String stateCode = jsonResult.getString("result");  
					// The state is read as a string and compared to "1"; any other value shows a
					// "failure" toast.
					if("1".equals(stateCode)){  
						JSONArray productList = jsonResult  
								 .getJSONArray("ProductList");  
						resultItirator = new ArrayList<Product>();  
						if (productList != null) {  
                           Gson gson = new Gson();  
							for (int i = 0; i < productList.length(); i++) {  
								// Each array element is turned back into text and mapped onto
								// Product by Gson; a mismatch throws JsonSyntaxException, which is
								// caught below.
								Product product = gson.fromJson(  
										   productList.getString(i), Product.class);  
								resultItirator.add(product);  
                		    }   
             			  }
						((ListView)act.refreshListView.getRefreshableView()).removeHeaderView(act.emptyView);
						((ListView)act.refreshListView.getRefreshableView()).removeFooterView(act.emptyView);
						// emptyView was just removed as both header and footer, so it is attached
						// at most once after this block.
						if (isRefresh) {
							act.dataItems.clear();
							act.dataItems.addAll(resultItirator);
							if (!TextUtils.isEmpty(sortType) && "Product_distance".equals(sortType)) {
								//列表点入距离，传入距离参数修改视图里面距离  
								act.listAdapter = new ProductAdapter(act.dataItems,act,sortType);
							}else {
								act.listAdapter = new ProductAdapter(act.dataItems,act);
							}
							// A new adapter and Mode.BOTH bring back pulling in both directions
							// after an empty appended page had limited it.
							act.refreshListView.setAdapter(act.listAdapter);
							act.refreshListView.setMode(Mode.BOTH);
							if(resultItirator.size() == 0){
								((ListView)act.refreshListView.getRefreshableView()).addHeaderView(act.emptyView,null,false);
							}

						}else {

							// The append path reuses listAdapter from an earlier refresh, which
							// must already exist for the notifyDataSetChanged below.
							act.dataItems.addAll(resultItirator);
							//向下拉有数据，向上拉无数据
							if(resultItirator.size() == 0){
								// An empty extra page leaves only pull-from-start enabled and
								// shows emptyView as a non-selectable footer.
								act.refreshListView.setMode(Mode.PULL_FROM_START);
								((ListView)act.refreshListView.getRefreshableView()).addFooterView(act.emptyView,null,false);
							}
		                }
						act.listAdapter.notifyDataSetChanged();  
				    }else{  
						    Toast.makeText(this.act.getApplicationContext(), "failure",  
								   Toast.LENGTH_LONG).show();  
						}  

				} catch (JsonSyntaxException e) {  
					 // Both parse errors are only logged and then fall through to
					 // super.onPostExecute.
					 e.printStackTrace();  
				 } catch (JSONException e) {  
					 e.printStackTrace();  
				 }  
				 super.onPostExecute(result);  
		}  
  
	}  

	@Override
	protected Object doInBackground(Object[] params)
	{
		// As in FilterLoadTask, the task must be executed with a String array for this cast to
		// succeed.
		return fetchProductList((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
			parseProductList((String)result);
	}

 
	
}
