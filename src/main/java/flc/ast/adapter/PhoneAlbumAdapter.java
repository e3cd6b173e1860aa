/*
 * Renders album groups, each as a heading with the group's time and weekday, a selection marker,
 * and a nested three-column grid of the group's photos. Each bind builds a fresh child adapter and
 * hands it the current selectMode and the group bean. It also forwards this adapter's click and
 * long-click listeners, so one handler serves the photos of every group.
 */
package flc.ast.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PhoneAlbumBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class PhoneAlbumAdapter extends StkProviderMultiAdapter<PhoneAlbumBean> {

    /**
     * Copied into each nested adapter on bind; a value of 1 also hides the group selector.
     */
    public int selectMode;

    public PhoneAlbumAdapter() {
        addItemProvider(new PhoneAlbumProvider());
    }

    public class PhoneAlbumProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_album;
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {
            PhoneAlbumBean albumBean = (PhoneAlbumBean) item;
            // Heading text is the stored time, two spaces, then the weekday in parentheses; the
            // time is parsed with the pattern yyyy/MM/dd.
            StringBuilder timeText = new StringBuilder().append(albumBean.getTime()).append("  (");
            String time = albumBean.getTime();
            DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            Date date;
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            // The weekday name is formatted with the Chinese locale whatever the device locale is.
            helper.setText(R.id.tvPhoneAlbumTime, timeText
                    .append(new SimpleDateFormat("E", Locale.CHINA).format(date))
                    .append(")")
                    .toString());

            helper.getView(R.id.ivPhoneAlbumSelector).setSelected(albumBean.isSelected());
            helper.setGone(R.id.ivPhoneAlbumSelector, selectMode == 1);

            RecyclerView rvPhoneAlbumChild = helper.getView(R.id.rvPhoneAlbumChild);
            rvPhoneAlbumChild.setLayoutManager(new GridLayoutManager(getContext(), 3));
            AlbumChildAdapter albumChildAdapter = new AlbumChildAdapter();
            rvPhoneAlbumChild.setAdapter(albumChildAdapter);
            // Set alongside the list so the child rows can read the mode and their owning group
            // when they bind.
            albumChildAdapter.selectMode = selectMode;
            albumChildAdapter.album = albumBean;
            albumChildAdapter.setList(albumBean.getClassBeanList());

            // Listeners are copied at bind time, so they must be set on this adapter before its
            // rows bind if they are to reach the photo grids.
            albumChildAdapter.setOnItemClickListener(PhoneAlbumAdapter.this.getOnItemClickListener());
            albumChildAdapter.setOnItemLongClickListener(PhoneAlbumAdapter.this.getOnItemLongClickListener());
        }
    }
}
