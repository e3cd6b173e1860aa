/*
 * Runs text recognition on the bitmap in sBitmap, shows the image and the recognised text, and
 * records results that are new. initData displays the image, then posts identifyText so
 * recognition starts on a later pass of the UI queue. The OcrTask result either closes the screen
 * with the returned message or fills the text view. In the second case, if the record manager does
 * not report the text as collected, it also saves the bitmap as a PNG and adds a record. The shown
 * text can be copied or handed to TranslatorActivity through its static field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgocr.api.bean.OcrRetBean;
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrCallback;
import com.stark.imgocr.api.OcrTask;
import com.stark.imgocr.api.OcrRequest;

import flc.ast.BaseAc;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.ActivityTextIdentifyResBinding;

import java.util.List;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

import stem.zhushou.chaoxu.R;

import record.IdentifyRecordManager;

public class TextIdentifyResActivity extends BaseAc<ActivityTextIdentifyResBinding> {

    /**
     * Static hand-off from the caller; it is both displayed and recognised, so it must be set
     * before the activity starts.
     */
    public static Bitmap sBitmap;

    private IdentifyRecordManager mRecordManager;

    private void identifyText() {
        AssertUtil.assertForEmpty("YOUR_OCR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_OCR_APP_SECRET", "The param appSecret can not be empty.");
        OcrConfig ocrConfig = new OcrConfig(
                1,
                "YOUR_OCR_APP_KEY",
                "YOUR_OCR_APP_SECRET"
        );
        OcrRequest ocrRequest = new OcrRequest(ocrConfig);
        // The dialog stays up until onResult, which dismisses it on both the success and the
        // failure path.
        showDialog(getString(R.string.identifying));
        RxUtil.create(this, new OcrTask(ocrRequest, sBitmap, this, new OcrCallback<List<OcrRetBean.Word>>() {
            @Override
            public void onResult(String action, String msg, @Nullable List<OcrRetBean.Word> data) {
                dismissDialog();
                // A null list counts as failure: the callback's message is shown and the screen
                // closes.
                if (data == null) {
                    ToastUtils.showShort(msg);
                    finish();
                } else {
                    StringBuilder text = new StringBuilder();
                    // Words are joined with a newline between neighbours and none at the end; e.g.
                    // "Hi" and "there" give "Hi\nthere", and an empty list gives "".
                    for (int i = 0; i < data.size(); i++) {
                        text.append(data.get(i).getWords());
                        if (i != data.size() - 1) {
                            text.append("\n");
                        }
                    }
                    mDataBinding.tvRes.setText(text.toString());
                    IdentifyingRecordBean identifyingRecordBean = new IdentifyingRecordBean();
                    identifyingRecordBean.setName(text.toString());
                    // The duplicate check gets a bean holding only the text as its name; when it
                    // reports a match, no image is written and no record is added.
                    if (!mRecordManager.isCollect(identifyingRecordBean)) {
                        String path = WorkPathUtil.generatePngFilePath();
                        // PNG is lossless, so the quality argument has no effect; the final false
                        // leaves sBitmap unrecycled, since it is still on screen.
                        ImageUtils.save(sBitmap, FileUtils.getFileByPath(path),
                                Bitmap.CompressFormat.PNG, 100, false);
                        identifyingRecordBean.setPath(path);
                        identifyingRecordBean.setResult(text.toString());
                        identifyingRecordBean.setType(3);
                        mRecordManager.add(identifyingRecordBean);
                    }
                }
            }
        }));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_text_identify_res;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        getStartEvent5(mDataBinding.event5);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvTranslate.setOnClickListener(this);
        mRecordManager = IdentifyRecordManager.getInstance();
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(sBitmap).into(mDataBinding.ivImage);
        // post queues recognition behind work already on the main thread, so initData returns and
        // the image request is issued before OCR starts.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                identifyText();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                // Copies the text view as displayed, not a separately stored result.
                ClipboardUtils.copyText(mDataBinding.tvRes.getText().toString());
                ToastUtils.showShort(R.string.have_copy);
                break;
            case R.id.tvTranslate:
                // Must be written before startActivity, because TranslatorActivity reads it when
                // it builds its fragment.
                TranslatorActivity.sText = mDataBinding.tvRes.getText().toString();
                startActivity(TranslatorActivity.class);
                break;
        }
    }
}
