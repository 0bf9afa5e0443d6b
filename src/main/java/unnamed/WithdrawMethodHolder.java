/*
 * Holds the views of one withdrawal-method row. They are looked up once at construction so binding
 * code can fill them directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_driver.R;

public class WithdrawMethodHolder extends BaseViewHolder {
    public TextView methodNameView;
    public LinearLayout introContainer;
    public RelativeLayout chooseMethodLayout;
    public ConstraintLayout withdrawFeeLayout;
    public TextView withdrawFeeView;
    public TextView withdrawFeeTitleView;
    public TextView withdrawableBalanceView;

    public WithdrawMethodHolder(View itemView) {
        super(itemView);
        // The generic findViewById needs no explicit cast, but a wrong view type in the layout
        // still fails with ClassCastException, as the explicit casts do.
        methodNameView = itemView.findViewById(R.id.tv_method_withdraw);
        // findViewById returns null for an id that is absent from this layout. No field is checked
        // here, so a missing view surfaces only when it is first used.
        introContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_introduce_method_withdraw);
        chooseMethodLayout = (RelativeLayout) itemView.findViewById(R.id.rl_choose_method);
        withdrawFeeLayout = (ConstraintLayout) itemView.findViewById(R.id.view_withdraw_and_withdraw_fee);
        withdrawFeeView = (TextView) itemView.findViewById(R.id.tv_withdraw_fee);
        withdrawFeeTitleView = (TextView) itemView.findViewById(R.id.title_withdraw_fee);
        withdrawableBalanceView = itemView.findViewById(R.id.tv_withdrawable_balance);
    }
}
