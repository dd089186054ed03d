/*
 * Handles a tap on a list specification value, mirroring the grid handler. It resets the earlier
 * pick in either view, highlights the tapped row, and copies its label, price, picture and id into
 * the dialog.
 */
package com.eltalin.xys.controller.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eltalin.xys.model.entry.GoodDetailResult;
import com.xys.xys.R;

import app.image.ImageLoader;

class SpecListItemClickListener implements AdapterView.OnItemClickListener{
    final GoodOperationDialog dialog;
    SpecListItemClickListener(GoodOperationDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Re-tapping the chosen list row while no grid item is chosen changes nothing; tapping
        // another row, or any row after a grid pick, switches the selection.
        if(dialog.selectedListIndex != position || dialog.selectedGridIndex != -1){
            // 选中了不同项
            if(dialog.selectedListIndex != -1){
                TextView tag = (TextView) dialog.featureList.findViewWithTag("tag" + dialog.selectedListIndex);
                tag.setTextColor(dialog.resources.getColor(R.color.color_global_2));
                tag.setBackgroundResource(R.drawable.radius_10_color_6);
            }
            if(dialog.selectedGridIndex != -1){
                TextView tag = (TextView) dialog.featureGrid.findViewWithTag("tag" + dialog.selectedGridIndex);
                tag.setTextColor(dialog.resources.getColor(R.color.color_global_2));
                tag.setBackgroundResource(R.drawable.radius_10_color_6);
            }
            // The tapped row is looked up by its "tag"+position tag inside featureList.
            TextView tag = (TextView) dialog.featureList.findViewWithTag("tag" + position);
            tag.setTextColor(dialog.resources.getColor(R.color.color_global_8));
            tag.setBackgroundResource(R.drawable.radius_10_color_25);
            dialog.selectedListIndex = position;
            // Clearing the grid index keeps at most one selection across both views.
            dialog.selectedGridIndex = -1;
            // 更新数据到 descView，priceView
            GoodDetailResult.GoodData.Specification.Values values =
                    dialog.listValues.get(dialog.selectedListIndex);
            if(!TextUtils.isEmpty(values.getLabel())){
                dialog.descView.setText("已选:" + values.getLabel());
            }
            dialog.priceView.setText("\u00A5" + (values.getPrice() + dialog.basePrice));
            if(!TextUtils.isEmpty(values.getPic())){
                // The picture is replaced only when the value has one; otherwise the last image
                // stays.
                ImageLoader.getInstance().loadImage(com.bumptech.glide.Glide.with(dialog), dialog.iconView, values.getPic());
            }
            dialog.selectedSkuId = values.getId();
        }
    }
}
