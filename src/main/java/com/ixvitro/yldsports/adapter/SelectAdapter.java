/*
 * Shows groups of selectable tags, one OrderInfo per row, each with a title and a TagFlowLayout of
 * its CategoryInfo tags, and turns the picks into sort-order values. Selected tag positions live
 * in selectedIds, a SparseArray from group position to a set of tag positions, which starts from
 * the application's pending array. Each getView rebinds its group's flow layout with a fresh
 * TextTagAdapter loaded from that set and a SelectionListener on this adapter. saveSelection
 * writes the positions back as pending and publishes the chosen sort orders keyed by each group's
 * orderId.
 */
package com.ixvitro.yldsports.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvitro.yldsports.IncoolApplication;
import com.ixvitro.yldsports.R;
import com.ixvitro.yldsports.toosl.TagFlowLayout;
import com.ixvitro.yldsports.util.CategoryInfo;
import com.ixvitro.yldsports.util.OrderInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectAdapter extends BaseAdapter  {
    LayoutInflater inflater;
    int displayMode;
    private  List items;
    private Context context;
    /**
     * Keyed by group position, with each value the set of selected tag positions in that group; it
     * may come back null from the application, in which case bindTagFlow replaces it with an empty
     * array.
     */
    SparseArray selectedIds;//选项数据
    private  List tagGroups;
    /**
     * Keeps the first TagAdapter built for each group position; later binds make new adapters but
     * do not replace the stored one.
     */
    private SparseArray flowAdapters;

    public SelectAdapter(Context context, List items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.tagGroups = new ArrayList<OrderInfo>();
        selectedIds = IncoolApplication.getPendingSparseArray();
        this.flowAdapters = new SparseArray<TagAdapter<CategoryInfo>>();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The language setting is read on every bind: 1 shows the group name as the title, 0 shows
        // the imageUrl field, and any other value leaves the recycled title as it was.
        displayMode = IncoolApplication.getLanguage();
        TagViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_itme, null);
            holder = new TagViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.select_name);
            holder.tagLayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);
            holder.root = convertView.findViewById(R.id.l_view);
            convertView.setTag(holder);
        }else {
            holder = (TagViewHolder) convertView.getTag();
        }
        if (displayMode==1){
            holder.title.setText(((OrderInfo) (items.get(position))).getName());
        }else if (displayMode==0){
            holder.title.setText(((OrderInfo) (items.get(position))).getImageUrl());
        }
        // The root view is hidden only on the last row, such as the fourth of four groups, and
        // shown on every other row so recycling cannot leave it hidden.
        if (items.size() == (position + 1)) {
            holder.root.setVisibility(View.GONE);
        }else{
            holder.root.setVisibility(View.VISIBLE);
        }

        bindTagFlow(((OrderInfo) (items.get(position))),position, holder.tagLayout);
        // The flow layout's tag records the group position it was bound to.
        holder.tagLayout.setTag(position);
        return convertView;
    }


    private void bindTagFlow(final OrderInfo tagGroup, final int groupPosition, final TagFlowLayout tagLayout) {
        // Stays null when the shared array is null or has no entry for this group, so the new
        // adapter gets no stored positions.
        Set<Integer> selectedIds = null;
        if(this.selectedIds!=null){
            selectedIds = (Set)this.selectedIds.get(groupPosition);
        }else{
            this.selectedIds = new SparseArray<Set<Integer>>();
        }
        //初始化每个类目的数据
        List<CategoryInfo> categoryArray = tagGroup.getItems();
        // A new adapter is built on every bind, and clearSelection followed by addSelected loads
        // this group's stored positions into it.
        TagAdapter<CategoryInfo> tagAdapter = new TextTagAdapter(this,categoryArray);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.clearSelection();
        tagAdapter.addSelected(selectedIds);
        if(flowAdapters.get(groupPosition)==null){
            flowAdapters.put(groupPosition, tagAdapter);
        }
        tagLayout.setOnSelectListener( new SelectionListener(this));
    }

    /**
     * Publishes selectedIds as the pending array, then maps each group's selected positions to the
     * sortOrder of those CategoryInfo items, keyed by the group's orderId. For example, positions
     * {1, 3} in group 0 become the sort orders of items 1 and 3 of items[0], stored under
     * items[0].getOrderId().
     */
    public void saveSelection(){
        //保存各类目选中的位置
        IncoolApplication.setPendingSparseArray(this.selectedIds);
        //按类目id保存选中项的排序值
        SparseArray selectedArray = new SparseArray<Set<Integer>>();
        // Each key must be a valid index into items, and each stored position a valid index into
        // that group's items.
        for(int i = 0; i < selectedIds.size(); i++) {
            int groupPosition = selectedIds.keyAt(i);
            OrderInfo tagGroup = (OrderInfo) this.items.get(groupPosition);
            Set<Integer> positions = (Set<Integer>)this.selectedIds.get(groupPosition);
            Set<Integer> selection = new HashSet<Integer>();
            // Groups with no picks are left out of the result, and the same array object is set on
            // the application after each group, so it ends up holding every non-empty group. When
            // selectedIds has no entries, nothing is set.
            if(positions != null&&positions.isEmpty()==false){
                for(int position : positions){
                    CategoryInfo sortOrder = tagGroup.getItems().get(position);
                    selection.add(sortOrder.getSortOrder());
                }
                selectedArray.put(tagGroup.getOrderId(), selection);
                IncoolApplication.setSelectedSparseArray(selectedArray);
            }else{
                IncoolApplication.setSelectedSparseArray(selectedArray);
            }
        }
    }
}
