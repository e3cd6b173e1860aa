/*
 * Shows album entries as thumbnail tiles. Glide loads each ClassBean's path into the image, a
 * selector follows the entry's selected flag, and a time label appears only for a nonzero
 * duration. The host sets two public fields: selectMode controls the selectors, and album is also
 * held here.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class AlbumChildAdapter extends StkProviderMultiAdapter<PhoneAlbumBean.ClassBean> {

    /**
     * A value of 1 hides every selector; any other value shows them with each entry's selected
     * state.
     */
    public int selectMode;
    public PhoneAlbumBean album;

    public AlbumChildAdapter() {
        super(3);
        addItemProvider(new AlbumChildProvider());
        notifyDataSetChanged();
    }

    public class AlbumChildProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album_child;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            PhoneAlbumBean.ClassBean albumChild = (PhoneAlbumBean.ClassBean) data;
            ImageView childImage = helper.getView(R.id.ivAlbumChildImage);
            Glide.with(getContext()).load(albumChild.getPath()).into(childImage);
            // The selected state is set whether or not the marker is shown, so it is already
            // correct when selectMode changes.
            helper.getView(R.id.ivAlbumChildSelector).setSelected(albumChild.isSelected());
            helper.setGone(R.id.ivAlbumChildSelector, selectMode == 1);
            // A zero duration hides the label; otherwise the milliseconds are formatted with the
            // mm:ss pattern.
            if (albumChild.getDuration() == 0) {
                helper.setGone(R.id.tvAlbumChildTime, true);
            } else {
                helper.setGone(R.id.tvAlbumChildTime, false);
                helper.setText(R.id.tvAlbumChildTime, TimeUtils.millis2String(albumChild.getDuration(), "mm:ss"));
            }
        }
    }
}
