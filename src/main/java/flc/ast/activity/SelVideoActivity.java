/*
 * Queries MediaStore for videos in RxUtil's doBackground and groups them into one PhoneAlbumBean
 * per day. The query sorts by DATE_ADDED descending and the LinkedHashMap keeps insertion order,
 * so days and clips within a day come newest first. Picks arrive from each day's
 * AlbumChildAdapter. With isAgain set, the path goes back to VideoMergeActivity with RESULT_OK.
 * Otherwise the path goes into the static sVideoPath of the editor named by sOperation, and that
 * editor starts.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.VideoOperation;
import flc.ast.adapter.AlbumChildAdapter;
import flc.ast.adapter.PhoneAlbumAdapter;
import flc.ast.bean.PhoneAlbumBean;
import flc.ast.databinding.ActivitySelVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

/**
 * Lists the device's videos by day, newest first. A pick opens the editor of sOperation with it,
 * or, with isAgain, hands it back to VideoMergeActivity.
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /** The editor a pick opens; set before this screen starts. */
    public static VideoOperation sOperation;
    /** Set by VideoMergeActivity to add a clip: a pick returns RESULT_OK instead of opening an editor. */
    public static boolean isAgain;

    private PhoneAlbumAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Layout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PhoneAlbumAdapter();
        mAdapter.selectMode = 1;
        mAdapter.setOnItemClickListener(this);
        // Shown when the query finds no videos.
        mAdapter.setEmptyView(R.layout.layout_empty);
        mDataBinding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<PhoneAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<PhoneAlbumBean>> emitter) {
                emitter.onNext(getVideoAlbums());
            }

            @Override
            public void accept(List<PhoneAlbumBean> albums) {
                mAdapter.setList(albums);
            }
        });
    }

    /** The device's videos from MediaStore, one album per day added. */
    private List<PhoneAlbumBean> getVideoAlbums() {
        Map<String, List<PhoneAlbumBean.ClassBean>> days = new LinkedHashMap<>();
        // The column order fixes the cursor indices used below: 0 is the path, 1 the duration, 2
        // the date added.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // DATE_ADDED is in seconds, so 86400 becomes 86,400,000 ms before it is formatted
                // as a "yyyy/MM/dd" day key.
                String day = TimeUtils.millis2String(cursor.getLong(2) * 1000, "yyyy/MM/dd");
                // The first clip of a day creates its list, and later clips of the same day join
                // it.
                if (!days.containsKey(day)) days.put(day, new ArrayList<>());
                days.get(day).add(new PhoneAlbumBean.ClassBean(cursor.getString(0), cursor.getLong(1)));
            }
        }
        List<PhoneAlbumBean> albums = new ArrayList<>();
        // Entry order follows insertion order, so albums keep the newest-first day order.
        for (Map.Entry<String, List<PhoneAlbumBean.ClassBean>> day : days.entrySet()) {
            albums.add(new PhoneAlbumBean(day.getKey(), day.getValue()));
        }
        return albums;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            // Closes without setting a result.
            finish();
        }
    }

    /** Clicks come from the day's AlbumChildAdapter, which PhoneAlbumAdapter hands this listener. */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter is a day's child adapter, so position counts within that day.
        String path = ((AlbumChildAdapter) adapter).getItem(position).getPath();
        if (isAgain) {
            VideoMergeActivity.sVideoPath = path;
            // RESULT_OK tells the merge screen to read the new sVideoPath.
            setResult(RESULT_OK);
            finish();
            return;
        }
        // sOperation must be set before this screen starts. Each case sets the editor's static
        // path before starting it, because the editor reads the path when it opens.
        switch (sOperation) {
            case VIDEO_MERGE:
                VideoMergeActivity.sVideoPath = path;
                startActivity(VideoMergeActivity.class);
                break;
            case VIDEO_CROP:
                VideoCropActivity.sVideoPath = path;
                startActivity(VideoCropActivity.class);
                break;
            case VIDEO_ROTATE:
                VideoRotateActivity.sVideoPath = path;
                startActivity(VideoRotateActivity.class);
                break;
            case VIDEO_BG:
                VideoBgActivity.sVideoPath = path;
                startActivity(VideoBgActivity.class);
                break;
            case VIDEO_COMPRESS:
                VideoCompressActivity.sVideoPath = path;
                startActivity(VideoCompressActivity.class);
                break;
        }
    }
}
