/*
 * Lets the user recolour the background of a photo and dress it with clothing stickers, then saves
 * the composed picture to the gallery. The photo arrives through the static sBitmap and is sent to
 * a remote body-segmentation API. A non-null segmented bitmap goes to a BodySegCallback run
 * through RxUtil; otherwise an error dialog is shown. Two tabs (tvBc, tvReplacement) and two
 * option toggles (tvOption1, tvOption2) share one RecyclerView, and their selected states decide
 * which adapter and which drawable list it shows. Saving renders flBg to a PNG, written as a DCIM
 * file before Android Q and through a MediaStore insert from Q on.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.BgColorAdapter;
import flc.ast.adapter.ClothesAdapter;
import flc.ast.databinding.ActivityIdPhotoBinding;
import flc.ast.dialog.ErrorDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import stem.zhushou.chaoxu.R;

//证件照
public class IDPhotoActivity extends BaseAc<ActivityIdPhotoBinding> {

    /**
     * Input photo; the caller must set it before this screen starts, because initData passes it
     * straight to the segmentation API.
     */
    public static Bitmap sBitmap;
    private BgColorAdapter mBgColorAdapter;
    private ClothesAdapter mClothesAdapter;

    /**
     * Four solid and three gradient background drawables; the background tab shows the solid set
     * while tvOption1 is selected and the gradient set while tvOption2 is.
     */
    private final Integer[] mSolidColor = new Integer[]{R.drawable.shape_bg1, R.drawable.shape_bg2, R.drawable.shape_bg3, R.drawable.shape_bg4};
    private final Integer[] mGradientColor = new Integer[]{R.drawable.shape_bg1_jb, R.drawable.shape_bg2_jb, R.drawable.shape_bg3_jb};

    /**
     * Men's (tvOption1) and women's (tvOption2) clothing drawables, ten each, listed by the
     * clothing tab.
     */
    private final Integer[] man = new Integer[]{R.drawable.man_1, R.drawable.man_2, R.drawable.man_3, R.drawable.man_4, R.drawable.man_5, R.drawable.man_6, R.drawable.man_7, R.drawable.man_8, R.drawable.man_9, R.drawable.man_10};
    private final Integer[] woman = new Integer[]{R.drawable.woman_1, R.drawable.woman_2, R.drawable.woman_3, R.drawable.woman_4, R.drawable.woman_5, R.drawable.woman_6, R.drawable.woman_7, R.drawable.woman_8, R.drawable.woman_9, R.drawable.woman_10};

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> helperAdapter, @NonNull View view, int position) {
        // The highlight moves only when a different swatch is tapped, and both the old and the new
        // row are refreshed. For example, with selectedIndex 0, tapping item 2 refreshes row 0,
        // sets the index to 2 and refreshes row 2. The background is applied even when the same
        // swatch is tapped again.
        if (helperAdapter instanceof BgColorAdapter) {
            BgColorAdapter adapter = mBgColorAdapter;
            int selectedIndex = adapter.selectedIndex;
            if (selectedIndex != position) {
                adapter.notifyItemChanged(selectedIndex);
                adapter.selectedIndex = position;
                adapter.notifyItemChanged(position);
            }
            mDataBinding.flBg.setBackgroundResource(mBgColorAdapter.getItem(position));
        } else if (helperAdapter instanceof ClothesAdapter) {
            // Every tap decodes a fresh bitmap and adds another sticker, so tapping the same item
            // twice places two stickers.
            Bitmap src = BitmapFactory.decodeResource(getResources(), mClothesAdapter.getItem(position));
            mDataBinding.stickerView.addBitmap(src);
        }
    }

    /**
     * Used when segmentation returns no bitmap; the dialog's listener is an IDPhotoBackListener
     * bound to this activity.
     */
    private void showErrorDialog() {
        ErrorDialog errorDialog = new ErrorDialog(mContext);
        errorDialog.setListener(new IDPhotoBackListener(this));
        errorDialog.show();
    }

    @Override
    public void initData() {
        // The progress dialog is dismissed here only on failure; the success branch hands on to
        // BodySegCallback without dismissing it.
        showDialog(getString(R.string.photo_edit_hint));
        ApiManager.humanApi().hmBodySegBmp(this, sBitmap, new callback.ResultCallback() {
            @Override
            public void onResult(boolean success, String result, @Nullable Object obj) {
                // Failure is judged only by a null object; the success flag and result string are
                // not read.
                Bitmap seg = (Bitmap) obj;
                if (seg != null) {
                    RxUtil.create(new BodySegCallback(IDPhotoActivity.this, seg));
                } else {
                    dismissDialog();
                    showErrorDialog();
                }
                // Runs in both branches so the background tab is filled on first load. It goes
                // through onClick, so the FastClickUtil check there can drop it.
                mDataBinding.tvBc.performClick();
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvBc.setOnClickListener(this);
        mDataBinding.tvReplacement.setOnClickListener(this);
        mDataBinding.tvOption1.setOnClickListener(this);
        mDataBinding.tvOption2.setOnClickListener(this);
        // Preselecting tvOption1 makes the first list shown the solid colours (or men's clothing).
        mDataBinding.tvOption1.setSelected(true);

        // One horizontal list serves both tabs; the tab handlers swap the adapter on it.
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBgColorAdapter = new BgColorAdapter();
        mBgColorAdapter.setOnItemClickListener(this);
        mClothesAdapter = new ClothesAdapter();
        mClothesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored; back is handled here and every other view is passed to
        // the base class.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // Saving starts only after StkPermissionHelper reports this storage permission
                // granted.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.obtain_storage_permissions)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.saving));
                        // The sticker view's help-tool flag is switched off before flBg is
                        // captured below.
                        mDataBinding.stickerView.setShowHelpToolFlag(false);
                        RxUtil.create(new RxUtil.Callback() {
                            @Override
                            public void doBackground(ObservableEmitter emitter) {
                                // Captures flBg as a bitmap, so the saved image is the background
                                // together with whatever is drawn inside that layout.
                                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.flBg);
                                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                                // The emptiness check is on a literal, so dirName ends up as the
                                // app package name.
                                String dirName = "";
                                if (TextUtils.isEmpty("")) {
                                    dirName = Utils.getApp().getPackageName();
                                }
                                // With PNG the suffix is format.name(), "PNG"; only JPEG maps to
                                // "JPG". A name then looks like "<millis>_100.PNG".
                                String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                                String fileName = System.currentTimeMillis() + "_100." + suffix;
                                File result = null;
                                // Below Q the file is written directly under public DCIM, which
                                // needs WRITE_EXTERNAL_STORAGE; without it only a log line is
                                // written and result stays null.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Log.e("ImageUtils", "save to album need storage permission");
                                    } else {
                                        File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                        File destFile = new File(picDir, dirName + fileName);
                                        if (ImageUtils.save(bitmap, destFile, format, 100, false)) {
                                            if (destFile.exists()) {
                                                //通知系统扫描新图片
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                // Broadcasts a media scan so the gallery indexes the
                                                // new file.
                                                intent.setData(Uri.parse("file://" + destFile.getAbsolutePath()));
                                                Utils.getApp().sendBroadcast(intent);
                                            }
                                            result = destFile;
                                        }
                                    }
                                } else {
                                    // From Q on, a MediaStore row is inserted with IS_PENDING 1
                                    // and switched to 0 only after the bitmap is written; if
                                    // writing throws, the row is deleted.
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
                                    // Uses the external images collection when storage is mounted
                                    // and the internal one otherwise.
                                    Uri contentUri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                                            ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                            : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dirName);
                                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                                    Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                                    if (uri != null) {
                                        OutputStream stream = null;
                                        try {
                                            stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                                            bitmap.compress(format, 100, stream);
                                            values.clear();
                                            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                                            Utils.getApp().getContentResolver().update(uri, values, null, null);
                                            // result becomes whatever UriUtils.uri2File returns
                                            // for the new entry.
                                            result = UriUtils.uri2File(uri);
                                        } catch (Exception e) {
                                            Utils.getApp().getContentResolver().delete(uri, null, null);
                                            e.printStackTrace();
                                        } finally {
                                            // The stream is closed in finally whether or not the
                                            // write succeeded.
                                            if (stream != null) {
                                                try {
                                                    stream.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                                emitter.onNext(result);
                            }

                            @Override
                            public void accept(Object o) {
                                dismissDialog();
                                // Picks the gallery or failure toast by whether a file was
                                // produced, then closes the screen in either case.
                                ToastUtils.showShort(o != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                                finish();
                            }
                        });
                    }
                }).request();
                break;
            // Switching tabs keeps the current option toggle: if tvOption2 is selected, tapping
            // tvBc loads the three gradient swatches.
            case R.id.tvBc:
                mDataBinding.tvBc.setSelected(true);
                mDataBinding.tvReplacement.setSelected(false);
                mDataBinding.tvOption1.setText(R.string.solid_color);
                mDataBinding.tvOption2.setText(R.string.gradient);
                mDataBinding.rvList.setAdapter(mBgColorAdapter);
                mBgColorAdapter.setList(Arrays.asList(mDataBinding.tvOption1.isSelected() ? mSolidColor : mGradientColor));
                break;
            // Clothing tab: same pattern, using the option toggle to choose the men's or women's
            // list.
            case R.id.tvReplacement:
                mDataBinding.tvBc.setSelected(false);
                mDataBinding.tvReplacement.setSelected(true);
                mDataBinding.tvOption1.setText(R.string.men_s_clothing);
                mDataBinding.tvOption2.setText(R.string.women_s_clothing);
                mDataBinding.rvList.setAdapter(mClothesAdapter);
                mClothesAdapter.setList(Arrays.asList(mDataBinding.tvOption1.isSelected() ? man : woman));
                break;
            // The option toggles refill only the active tab's list; tvBc's selected state decides
            // which tab is active.
            case R.id.tvOption1:
                mDataBinding.tvOption1.setSelected(true);
                mDataBinding.tvOption2.setSelected(false);
                if (mDataBinding.tvBc.isSelected()) {
                    mBgColorAdapter.setList(Arrays.asList(mSolidColor));
                } else {
                    mClothesAdapter.setList(Arrays.asList(man));
                }
                break;
            // Mirror of the tvOption1 case, loading the gradient or women's list.
            case R.id.tvOption2:
                mDataBinding.tvOption1.setSelected(false);
                mDataBinding.tvOption2.setSelected(true);
                if (mDataBinding.tvBc.isSelected()) {
                    mBgColorAdapter.setList(Arrays.asList(mGradientColor));
                } else {
                    mClothesAdapter.setList(Arrays.asList(woman));
                }
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_id_photo;
    }
}
