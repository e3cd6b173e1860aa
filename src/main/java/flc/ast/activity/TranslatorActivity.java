/*
 * Hosts a TranslateFragment seeded with the text in sText, added into flContainer when the
 * screen's data is set up; the back icon simply triggers onBackPressed.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FragmentUtils;
import com.stark.translator.TranslateFragment;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTranslatorBinding;

import stem.zhushou.chaoxu.R;

public class TranslatorActivity extends BaseAc<ActivityTranslatorBinding> {

    public static String sText;

    @Override
    public int onCreate() {
        return R.layout.activity_translator;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void initData() {
        TranslateFragment fragment = TranslateFragment.newInstance(sText);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.flContainer);
    }
}
