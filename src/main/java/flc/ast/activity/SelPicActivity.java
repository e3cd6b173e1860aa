/*
 * Shows device pictures in a three-column grid. Position 0 holds a placeholder entry with a null
 * path that opens the camera screen. Pictures load from MediaStore in RxUtil's doBackground and
 * reach the adapter in accept. One picture at a time is held in mSelected. Confirm decodes it and
 * passes the bitmap through static fields to the result screen for sType. Type 3 goes to
 * TextIdentifyResActivity, and the others go to IdentifyResActivity together with the type.
 */
package flc.ast.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPicAdapter;
import flc.ast.databinding.ActivitySelPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

/**
 * Picks one device picture for identification: the first tile opens the camera, confirm opens the
 * result screen of sType (0 plant, 1 animal, 2 car, 3 text) with the picked picture.
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {

    /** Must be set before this screen starts. */
    public static int sType;

    private SelPicAdapter mAdapter;
    private SelectMediaEntity mSelected;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        // Fills the event1Layout container through BaseAc.getStartEvent1.
        getStartEvent1(mDataBinding.event1Layout);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new SelPicAdapter();
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /** Loads the device pictures, newest first, after the camera tile's entry. */
    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                // The null-path entry keeps position 0 for the camera tile, which
                // onItemClickCallback checks.
                list.add(new SelectMediaEntity(null));
                // try-with-resources closes the cursor. If the query returns null, the list holds
                // only the camera entry.
                try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, null, null,
                        MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        // The DATA column holds each picture's file path. Rows keep the query's
                        // newest-modified-first order.
                        list.add(new SelectMediaEntity(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))));
                    }
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mAdapter.setList(list);
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivConfirm:
                if (mSelected == null) {
                    // Without a pick the screen only shows a prompt and stays open.
                    ToastUtils.showShort(R.string.idp_sel_pic_title);
                    return;
                }
                // The result screens read the decoded bitmap from their static fields once they
                // start.
                Bitmap bitmap = ImageUtils.getBitmap(mSelected.getPath());
                if (sType == 3) {
                    TextIdentifyResActivity.sBitmap = bitmap;
                    startActivity(TextIdentifyResActivity.class);
                } else {
                    IdentifyResActivity.sBitmap = bitmap;
                    IdentifyResActivity.sType = sType;
                    startActivity(IdentifyResActivity.class);
                }
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (position == 0) {
            // The camera screen gets the same type, so a new photo goes to the same kind of
            // identification.
            CamerakitActivity.sType = sType;
            startActivity(CamerakitActivity.class);
            return;
        }
        SelectMediaEntity entity = mAdapter.getItem(position);
        if (mSelected != null) mSelected.setChecked(false);
        // Tapping the selected picture again clears the selection. With A selected, a tap on B
        // unchecks A and checks B, and a second tap on B leaves nothing selected.
        mSelected = entity == mSelected ? null : entity;
        if (mSelected != null) mSelected.setChecked(true);
        // A full refresh redraws both the old and the new tile.
        mAdapter.notifyDataSetChanged();
    }
}
