/*
 * Row holder for a RecyclerView item with a title and a subtitle TextViewEx, both found by id when
 * the holder is built and exposed through getters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;
import lozi.loship_driver.R;

public final class TwoLineViewHolder extends RecyclerView.ViewHolder {
          public final TextViewEx titleView;
             public final TextViewEx subtitleView;

           public final TextViewEx getTitleView() {
                return this.titleView;
              }

            public final TextViewEx getSubtitleView() {
                 return this.subtitleView;
            }

         public TwoLineViewHolder(View itemView) {

                 super(itemView);

                       // The fields are final, so these lookups run once per holder; a missing id
                       // leaves the field null.
                       this.titleView = (TextViewEx) itemView.findViewById(R.id.title);
                        this.subtitleView = (TextViewEx) itemView.findViewById(R.id.subtitle);
        }
}
