/*
 * Lists ID photo specs by name and pixel size through a single anonymous provider, one
 * IdPhotosBean per item_id_photo2 row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.IdPhotosBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class IDPhoto2Adapter extends StkProviderMultiAdapter<IdPhotosBean> {
    public IDPhoto2Adapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_id_photo2;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, Object o) {
                IdPhotosBean data = (IdPhotosBean) o;
                holder.setText(R.id.tvName, data.getName());
                // The pixel size reads width*height, e.g. 295 and 413 give "295*413px".
                holder.setText(R.id.tvPx, data.getPixelW() + "*" + data.getPixelH() + "px");
            }
        });
    }
}
