/*
 * Lists OptionalReportModel reasons in a RecyclerView, one item_menu_report row each, and reports
 * a tapped reason to the function passed in at construction. onBindViewHolder binds the model to
 * the row and attaches a click action. When tapped, that action looks the model up in lsReason by
 * the position captured at bind time. The static access helpers give the action the list and the
 * function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.optional_report.OptionalReportModel;

public final class OptionalReportAdapter
  extends RecyclerView.Adapter<ReasonViewHolder>
{
  public final Context context;
  /**
   * Kept as given and read on every count and tap, so after changing it the caller must send
   * RecyclerView the matching notification.
   */
  public final List<OptionalReportModel> lsReason;
  public final Function1<OptionalReportModel, Unit> onItemClick;
  
  public OptionalReportAdapter(Context paramContext, List<OptionalReportModel> paramList, Function1<? super OptionalReportModel, Unit> paramFunction1)
  {
    context = paramContext;
    lsReason = paramList;
    // Stored under the narrower generic type; it is only invoked with elements taken from
    // lsReason.
    onItemClick = (Function1<OptionalReportModel, Unit>)paramFunction1;
  }
  
  public static final List accessLsReason(OptionalReportAdapter paramOptionalReportAdapter)
  {
    return paramOptionalReportAdapter.lsReason;
  }
  
  public static final Function1 accessOnItemClick(OptionalReportAdapter paramOptionalReportAdapter)
  {
    return paramOptionalReportAdapter.onItemClick;
  }
  
  @Override
  public int getItemCount()
  {
    return lsReason.size();
  }
  
  @Override
  public void onBindViewHolder(final ReasonViewHolder paramReasonViewHolder, final int paramInt)
  {
    Intrinsics.checkParameterIsNotNull(paramReasonViewHolder, "vh");
    paramReasonViewHolder.bind((OptionalReportModel)lsReason.get(paramInt));
    
    final class ReasonClickAction
      extends Lambda
      implements Function0
    {
      ReasonClickAction()
      {
        super(0);
      }
      
      /**
       * Uses the position from this bind, not the holder's current one: if the list shifts without
       * a rebind, a tap reports whatever item now sits at that index.
       */
      public final void performClick() {
        OptionalReportAdapter.accessOnItemClick(OptionalReportAdapter.this).invoke(OptionalReportAdapter.accessLsReason(OptionalReportAdapter.this).get(paramInt));
      }
      
      @Override
      public Object invoke()
      {
        performClick();
        return Unit.INSTANCE;
      }
    }
    
    // A new action object is built on every bind, tied to that bind's position.
    UiExtensionsKt.setOnClickAction(paramReasonViewHolder.itemView, new ReasonClickAction());
  }
  
  @Override
  public ReasonViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    Intrinsics.checkParameterIsNotNull(paramViewGroup, "viewGroup");
    // Inflated against the parent for its layout params but not attached, since RecyclerView
    // attaches rows itself.
    View localView = LayoutInflater.from(context).inflate(R.layout.item_menu_report, paramViewGroup, false);
    Intrinsics.checkExpressionValueIsNotNull(localView, "view");
    return new ReasonViewHolder(localView);
  }
}
