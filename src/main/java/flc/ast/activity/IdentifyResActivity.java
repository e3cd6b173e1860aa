/*
 * Shows what a photo was recognised as. The photo comes in through the static sBitmap and the
 * static sType chooses the plant, animal or car recognition API. initData shows the image, then
 * posts a task that opens a progress dialog and calls the matching identify method. Each callback
 * either toasts and finishes, or passes the candidates to setViewData. setViewData shows the
 * highest-scoring name and description, lists all candidates, and saves a PNG and record through
 * IdentifyRecordManager when that name is not yet collected.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.IdentifyResAdapter;
import flc.ast.bean.IdentifyingRecordBean;
import flc.ast.databinding.ActivityIdentifyResBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.ApiManager;
import stark.common.apis.base.IcrDataRet;
import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgCarRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.WorkPathUtil;

import stem.zhushou.chaoxu.R;

import record.IdentifyRecordManager;

//识别结果
public class IdentifyResActivity extends BaseAc<ActivityIdentifyResBinding> {
    public static Bitmap sBitmap;
    /**
     * Values other than 0, 1 and 2 match no switch case in initData, so no recognition request is
     * made.
     */
    public static int sType;//0：植物，1：动物，2：车辆
    private IdentifyRecordManager mRecordManager;
    private IdentifyResAdapter mAdapter;

    //显示得分最高的结果，未收藏过的结果保存图片并加入记录
    private void setViewData(List<IcrDataRet> list) {
        // Needs a non-empty list, since index 0 seeds the search. Only a strictly higher score
        // replaces the pick: with scores 0.3, 0.8, 0.8 the result is index 1.
        dismissDialog();
        int idx = 0;
        double maxScore = list.get(0).score;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).score > maxScore){
                maxScore = list.get(i).score;
                idx = i;
            }
        }
        IcrDataRet icrDataRet = list.get(idx);
        mDataBinding.tvName.setText(icrDataRet.name);
        mDataBinding.tvRes.setText(icrDataRet.baike_info.description);
        mAdapter.setList(list);

        // The bean checked by isCollect carries only the name; the image is saved and the bean
        // filled and added only when that check is false.
        IdentifyingRecordBean bean = new IdentifyingRecordBean();
        bean.setName(icrDataRet.name);
        if (!mRecordManager.isCollect(bean)) {
            String path = WorkPathUtil.generatePngFilePath();
            ImageUtils.save(sBitmap, FileUtils.getFileByPath(path), Bitmap.CompressFormat.PNG, 100, false);
            bean.setPath(path);
            bean.setResult(icrDataRet.baike_info.description);
            bean.setType(sType);
            mRecordManager.add(bean);
        }
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1);
        getStartEvent5(mDataBinding.event5);
        mDataBinding.ivBack.setOnClickListener(this);
        mRecordManager = IdentifyRecordManager.getInstance();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new IdentifyResAdapter();
        // The list adapter receives the same category code as sType.
        mAdapter.iconIndex = sType;
        mDataBinding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void identifyAnimal() {
        ApiManager.imgApi().identifyAnimal(this, sBitmap, new callback.ResultCallback() {
            @Override
            public void onResult(boolean success, String result, @Nullable Object obj) {
                // A null list means the request failed and the returned message is toasted. A
                // first item named as the "not an animal" string also ends the screen. Only a real
                // result returns before finish.
                List<ImgAnimalRet> animalRets = (List<ImgAnimalRet>) obj;
                if (animalRets == null) {
                    ToastUtils.showShort(result);
                } else if (animalRets.get(0).name.equals(getString(R.string.non_animal_name))) {
                    ToastUtils.showShort(R.string.scan_plant_fail);
                } else {
                    // Copying into a new list gives setViewData the List<IcrDataRet> it expects.
                    setViewData(new ArrayList<>(animalRets));
                    return;
                }
                finish();
            }
        });
    }

    private void identifyCar() {
        ApiManager.imgApi().identifyCar(this, sBitmap, new callback.ResultCallback() {
            @Override
            public void onResult(boolean success, String result, @Nullable Object obj) {
                List<ImgCarRet> carRets = (List<ImgCarRet>) obj;
                if (carRets == null) {
                    ToastUtils.showShort(result);
                } else if (carRets.get(0).name.equals(getString(R.string.non_car))) {
                    // The car and animal failures reuse the plant-failure message.
                    ToastUtils.showShort(R.string.scan_plant_fail);
                } else {
                    setViewData(new ArrayList<>(carRets));
                    return;
                }
                finish();
            }
        });
    }

    private void identifyPlant() {
        ApiManager.imgApi().identifyPlant(this, sBitmap, new callback.ResultCallback() {
            @Override
            public void onResult(boolean success, String result, @Nullable Object obj) {
                List<ImgPlantRet> plantRets = (List<ImgPlantRet>) obj;
                if (plantRets == null) {
                    ToastUtils.showShort(result);
                } else if (plantRets.get(0).name.equals(getString(R.string.non_plant_name))) {
                    ToastUtils.showShort(R.string.scan_plant_fail);
                } else {
                    setViewData(new ArrayList<>(plantRets));
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mDataBinding.ivImage.setImageBitmap(sBitmap);
        // Posting to the image view defers the dialog and request until after the current layout
        // pass.
        mDataBinding.ivImage.post(new Runnable() {
            @Override
            public void run() {
                showDialog(getString(R.string.identifying));
                switch (sType) {
                    case 0:
                        identifyPlant();
                        break;
                    case 1:
                        identifyAnimal();
                        break;
                    case 2:
                        identifyCar();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_identify_res;
    }
}
