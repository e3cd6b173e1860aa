/*
 * Shows clothing images, with each item a drawable resource id set straight onto ivClothes in an
 * item_clothes row.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemClothesBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import stem.zhushou.chaoxu.R;

public class ClothesAdapter extends BaseDBRVAdapter<Integer, ItemClothesBinding> {

    public ClothesAdapter() {
        super(R.layout.item_clothes, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemClothesBinding> holder, Integer item) {
        super.convert(holder, item);
        holder.getDataBinding().ivClothes.setImageResource(item);
    }
}
