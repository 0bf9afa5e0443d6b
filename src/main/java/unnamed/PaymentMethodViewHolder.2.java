/*
 * Holds the views of one payment-method row in a RecyclerView. The constructor looks up the
 * checkbox image, the method label and the root layout by id once, and the getters hand them to
 * callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

    public ImageView checkBox;
    public LinearLayout rootLayout;
    public TextView paymentMethodText;

        public final ImageView getCheckBox() {
                      return this.checkBox;
                }

             public final LinearLayout getRootLayout() {
                   return this.rootLayout;
              }

             public final TextView getPaymentMethodText() {
                    return this.paymentMethodText;
                }

     public PaymentMethodViewHolder(View itemView) {
                   super(itemView);
                   // Each lookup is cast straight to its widget type, so a view with that id of
                   // another type fails here with ClassCastException, while a missing id leaves
                   // the field null.
                   View foundView = itemView.findViewById(R.id.img_checkbox);

                        this.checkBox = (ImageView)foundView;
                  foundView = itemView.findViewById(R.id.tv_payment_method);

                 this.paymentMethodText = (TextView)foundView;
                  foundView = itemView.findViewById(R.id.v_root);

                 this.rootLayout = (LinearLayout)foundView;
           }
}
