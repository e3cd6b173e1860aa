/*
 * Lists ID photo specs with a name, a pixel size and a description taken by position from the
 * id_photo string array. The last row is turned into an entry for other sizes.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.IdPhotosBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class IDPhotoAdapter extends StkProviderMultiAdapter<IdPhotosBean> {

    public IDPhotoAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_id_photo;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, Object o) {
                IdPhotosBean data = (IdPhotosBean) o;
                int position = holder.getLayoutPosition();
                // descs is indexed by position, so the array needs at least as many entries as the
                // list, or binding throws ArrayIndexOutOfBoundsException.
                String[] descs = getContext().getResources().getStringArray(R.array.id_photo);
                // The last item is the entry for other sizes
                if (position == IDPhotoAdapter.this.getData().size() - 1) {
                    // With five items, position 4 gets the fixed texts but still its own
                    // description; that bean's name and size are not shown.
                    holder.setText(R.id.tvName, R.string.other_sizes);
                    holder.setText(R.id.tvPx, R.string.view_more);
                    holder.setText(R.id.tvDesc, descs[position]);
                    return;
                }
                holder.setText(R.id.tvName, data.getName());
                holder.setText(R.id.tvPx, data.getPixelW() + "*" + data.getPixelH() + "px");
                holder.setText(R.id.tvDesc, descs[position]);
            }
        });
    }
}
