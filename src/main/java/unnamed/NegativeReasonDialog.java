/*
 * Dialog fragment that asks for a required free-text reason. Callers set the texts and a callback
 * through the chained setters before the view is built, because onCreateView copies those fields
 * into the inflated views only once. The positive button hands the trimmed text to the callback
 * and dismisses. The negative button only dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import lozi.loship_driver.R;

public class NegativeReasonDialog
  extends BaseDialogFragment
  implements View.OnClickListener
{
  public ReasonCallback callback;
  public String hintText;
  public EditText reasonInput;
  public TextView requiredWarning;
  public String titleText;
  public String negativeText;
  public String positiveText;
  
  public static NegativeReasonDialog newInstance()
  {
    return new NegativeReasonDialog();
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    getDialog().getWindow().setSoftInputMode(4);
    View localView = paramLayoutInflater.inflate(R.layout.dialog_negative_reason_layout, null);
    requiredWarning = ((TextView)localView.findViewById(R.id.tv_reasonRequired));
    ((TextView)localView.findViewById(R.id.tv_title)).setText(titleText);
    ((TextView)localView.findViewById(R.id.tv_negative)).setText(negativeText);
    ((TextView)localView.findViewById(R.id.tv_positive)).setText(positiveText);
    reasonInput = ((EditText)localView.findViewById(R.id.edt_reason));
    reasonInput.setHint(hintText);
    localView.findViewById(R.id.tv_negative).setOnClickListener(this);
    localView.findViewById(R.id.tv_positive).setOnClickListener(this);
    localView.setOnClickListener(this);
    return localView;
  }
  
  @Override
  public void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i != R.id.tv_negative)
    {
      if (i == R.id.tv_positive)
      {
        // With no callback set, the positive button does nothing at all, not even dismiss.
        if (callback == null) {
          return;
        }
        // The text is trimmed, so whitespace-only input such as "   " counts as empty. The warning
        // is then shown and the dialog stays open, and nothing here hides the warning again.
        if (TextUtils.isEmpty(reasonInput.getText().toString().trim()))
        {
          requiredWarning.setVisibility(View.VISIBLE);
          return;
        }
        // The callback receives the same trimmed text and runs before dismiss.
        callback.onReasonSubmitted(reasonInput.getText().toString().trim());
        dismiss();
      }
    }
    else
    {
      dismiss();
    }
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // Runs after onCreateView has assigned reasonInput, so the field is set by then.
    reasonInput.requestFocus();
  }
  
  public NegativeReasonDialog setCallback(ReasonCallback paramReasonCallback)
  {
    callback = paramReasonCallback;
    return this;
  }
  
  public NegativeReasonDialog setHintText(String paramString)
  {
    hintText = paramString;
    return this;
  }
  
  public NegativeReasonDialog setNegativeText(String paramString)
  {
    negativeText = paramString;
    return this;
  }
  
  public NegativeReasonDialog setPositiveText(String paramString)
  {
    positiveText = paramString;
    return this;
  }
  
  public NegativeReasonDialog setTitleText(String paramString)
  {
    titleText = paramString;
    return this;
  }
  
  public static abstract interface ReasonCallback
  {
    public abstract void onReasonSubmitted(String paramString);
  }
}
