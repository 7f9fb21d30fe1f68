/*
 * Loads filter options for ChildrensTrainingActivity from the product filter list endpoint and
 * writes them into the activity's shared fields. doInBackground passes its string parameters to
 * fetchFilterList, and the raw response reaches parseFilterResult through onPostExecute. A
 * "subitem" filter fills the category list and the per-category item lists, finds the activity's
 * selectedItem to set itemIndex, selectedCategory and categoryIndex, then builds the left and
 * right selector adapters. A "location" filter rebuilds the area list and its adapter.
 */
package com.ixvitro.yldsports.Activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.HttpUtils;
import com.ixvitro.yldsports.util.DialogLoadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FilterLoadTask extends DialogLoadTask
{

    /**
     * Kept from the fetch so that parsing knows which response shape to expect.
     */
    private String filterName = "";

	final ChildrensTrainingActivity act;
	public FilterLoadTask(ChildrensTrainingActivity act, String loadDesc, boolean cancleable,
		Context context)
	{
		super(loadDesc, false, context);
		this.act = act;
	}
	/**
	 * Expects at least two parameters: params[0] is sent as "type" and params[1] becomes the
	 * filter name, which is sent as "filtername" only when it is non-empty.
	 */
	protected String fetchFilterList(String... params)  
	{  
		String type = params[0];
		this.filterName = params[1];
		HashMap<String, String> paramsMap = new HashMap<String, String>();  
		paramsMap.put("type", type);  
		if(!TextUtils.isEmpty(this.filterName)){  
			paramsMap.put("filtername", this.filterName);  
        }  
		return HttpUtils.httpGet(act.getString(R.string.defaultServerAddress),  
			   "/api/v3.0/product/filter/list", paramsMap);  
	}  

	protected void parseFilterResult(String result)  
	{  
		// A null or empty response skips parsing and only shows the load error toast.
		if(TextUtils.isEmpty(result)){  
			super.onPostExecute(result);  
			Toast.makeText(act.getApplicationContext(), R.string.load_data_error,  
				   Toast.LENGTH_SHORT).show();  
		}else{  
			try {  
				JSONObject jsonResult = new JSONObject(result);  
				int stateCode = jsonResult.getInt("result");  
				LinkedList<String> resultItirator = null;  
				// Only state 1 is handled; any other state changes nothing but still reaches
				// super.onPostExecute below.
				switch(stateCode){  
						case 1:  
						if ("subitem".equals(filterName)) {  
								JSONObject jsonFilters = jsonResult.getJSONObject("FilterItems");  
								if (jsonFilters != null) {  
								// there are some categories  
								Iterator<String> keysOfCategory = jsonFilters.keys();  
								resultItirator = new LinkedList<String>();  
								while (keysOfCategory.hasNext()) {  
										List<String> itemsOfCategory = new ArrayList<String>();  
										String tempCategoryName = keysOfCategory.next();  
										// add categoryName into categories list  
                                        if(!TextUtils.isEmpty(tempCategoryName)){  
                                            // This fixed category literal is moved to the front,
                                            // and other non-empty names keep the order keys()
                                            // yields, e.g. keys B, literal, C give literal, B, C.
                                            if("\u4e0d\u9650".equals(tempCategoryName)){  
														resultItirator.addFirst(tempCategoryName);  
                                                }else{  
														resultItirator.add(tempCategoryName);  
                                                }  
                                                JSONArray jsonItemsOfCategory = jsonFilters  
											  .getJSONArray(tempCategoryName);  
                                                if (jsonItemsOfCategory != null) {  
													for (int index = 0; index < jsonItemsOfCategory.length(); index++) {  
															String itemsName = jsonItemsOfCategory.getString(index);  
															itemsOfCategory.add(itemsName);  
                                                      }  
                                              }  
                                          }  
										// If selectedItem appears under several categories, the
										// last one iterated wins; e.g. items [x, y] with
										// selectedItem y set itemIndex to 1 and selectedCategory
										// to that key.
										if (itemsOfCategory.contains(act.selectedItem)) {  
												act.itemIndex = itemsOfCategory  
												   .indexOf(act.selectedItem);  
												act.selectedCategory = tempCategoryName;  
                                          }  

										// Every key, including an empty one, gets an entry here,
										// possibly with an empty list.
										this.act.itemsByCategory.put(tempCategoryName, itemsOfCategory);  
                                  }  
								// addAll appends to whatever categories already holds, and
								// categoryIndex is looked up only afterwards, so it indexes the
								// combined list.
								this.act.categories.addAll(resultItirator);  
								if(this.act.categories.contains(this.act.selectedCategory)){  
									this.act.categoryIndex = this.act.categories.indexOf(this.act.selectedCategory);  
                                  }  
								this.act.leftAdapter = new SelectorAdapter(this.act,  
												   this.act.categories, this.act,this.act.TYPE_CATEGORY);  
								this.act.rightAdapter = new SelectorAdapter(this.act, this.act.rightItems,  
												   this.act, this.act.TYPE_ITEM);  
								// update pull down list for select single subitem  
								this.act.updateItemListAndView(this.act.categoryIndex);  
                              }  
                          }  


						if ("location".equals(filterName)) {  
								JSONArray jsonAreaItems = jsonResult  
									  .getJSONArray("FilterItems");  
								List<String> tempAreaItems = new ArrayList<String>();  
								if (jsonAreaItems != null) {  
									for (int index = 0; index < jsonAreaItems.length(); index++) {  
                                            String areaName = jsonAreaItems.getJSONObject(index)  
										  .getString("product_area");  
											tempAreaItems.add(areaName);  
                                        }  
										// areaItems is rebuilt with a fixed literal as entry 0, so
										// server areas start at index 1; ProductListTask sends no
										// location when that literal is selected.
										this.act.areaItems.clear();  
										this.act.areaItems.add("\u6240\u6709\u533a\u57df");  
										this.act.areaItems.addAll(tempAreaItems);  
										this.act.areaAdapter = new SelectorAdapter(this.act,  
											   this.act.areaItems, this.act, this.act.TYPE_AREA);  

                                  }  
                          }  
					  break;
                }  
			} catch (JSONException e) {  
				 // A malformed response is only logged, and any activity fields set before the
				 // failure stay as they are.
				 e.printStackTrace();  
            }  
			 // Both the empty path and the parsed path end in super.onPostExecute.
			 super.onPostExecute(result);  
        }  

	}  

	@Override
	protected Object doInBackground(Object[] params)
	{
		// The cast needs the task to have been executed with a String array; an array of any other
		// runtime type throws ClassCastException.
		return fetchFilterList((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		 // super.onPostExecute is reached through parseFilterResult instead of being called here.
		 parseFilterResult((String)result);
	}

	
}
