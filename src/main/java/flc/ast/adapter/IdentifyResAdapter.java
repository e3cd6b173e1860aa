/*
 * Shows recognition results, each IcrDataRet as a row with a shared icon, its score as a whole
 * percent, and its name.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.apis.base.IcrDataRet;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import stem.zhushou.chaoxu.R;

public class IdentifyResAdapter extends StkProviderMultiAdapter<IcrDataRet> {

    /**
     * iconIndex picks one of these three icons for every row, so it must stay between 0 and 2.
     */
    public int[] iconIds = {R.drawable.zhiwu00, R.drawable.dongwu01, R.drawable.dongwu00};

    public int iconIndex;

    public IdentifyResAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_identify_res;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, Object o) {
                IcrDataRet icrDataRet = (IcrDataRet) o;
                holder.setImageResource(R.id.ivImage, iconIds[iconIndex]);
                // The score is scaled by 100 and rounded to no decimals, e.g. 0.876 becomes "88",
                // followed by the fixed suffix.
                holder.setText(R.id.tvScore, String.format("%.0f", icrDataRet.score * 100.0) + "%相识");
                holder.setText(R.id.tvName, icrDataRet.name);
            }
        });
    }
}
