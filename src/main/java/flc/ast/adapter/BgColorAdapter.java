/*
 * Shows background choices, each a drawable resource id set behind ivColor, with a marker on the
 * item at selectedIndex.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemBgColorBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import stem.zhushou.chaoxu.R;

public class BgColorAdapter extends BaseDBRVAdapter<Integer, ItemBgColorBinding> {

    /**
     * Defaults to 0, so the first item is marked until the host changes it.
     */
    public int selectedIndex;

    public BgColorAdapter() {
        super(R.layout.item_bg_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBgColorBinding> holder, Integer item) {
        super.convert(holder, item);
        ItemBgColorBinding binding = holder.getDataBinding();
        // shape_bg2 is displayed through shape_bg22 instead, while the item value itself stays
        // shape_bg2.
        if (item == R.drawable.shape_bg2) {
            binding.ivColor.setBackgroundResource(R.drawable.shape_bg22);
        } else {
            binding.ivColor.setBackgroundResource(item);
        }
        int index = holder.getBindingAdapterPosition();
        holder.setVisible(R.id.ivSelector, selectedIndex == index);
    }
}
