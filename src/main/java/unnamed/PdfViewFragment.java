/*
 * Fragment that downloads a PDF from a URL and shows it with a title and a close button.
 * newInstance packs the title and URL into the arguments, onCreate reads them back, and
 * onActivityCreated starts the download, fills in the title and wires up the close button. Views
 * are looked up through findCachedView, which remembers findViewById results per id until
 * onDestroyView clears the map. The download runs through applySchedulers, its Disposable goes to
 * addDisposable, and download errors are only printed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lozi.loship_driver.R;

public class PdfViewFragment extends BaseFragment {
   /**
    * Factory for new instances; creating the fragment through it ensures the arguments that
    * onCreate requires are present.
    */
   public static final PdfViewFragment.PdfViewFragmentFactory Companion = new PdfViewFragment.PdfViewFragmentFactory((DefaultConstructorMarker)null);
   /**
    * Per-id cache of looked-up views, created lazily and emptied when the view is destroyed.
    */
   public HashMap viewCache25;
   public String title;
   public String url;

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      DownloadUseCase useCase = DownloadUseCase.Companion.getInstance();
      String fileUrl = this.url;
      // A null URL is passed on as an empty string rather than as null.
      Disposable disposable = useCase.downloadFile(fileUrl != null?fileUrl:"").compose(SchedulerProvider2.applySchedulers()).subscribe((Consumer)(new Consumer<File>() {
         @Override
         public final void accept(File file) {
            // The view may already be gone when the download finishes; findCachedView then yields
            // null and the file is not shown.
            PDFView pdfView = (PDFView)PdfViewFragment.this.findCachedView(R.id.pdfView);
            if(pdfView != null) {
               PDFView.Configurator configurator = pdfView.fromFile(file);
               if(configurator != null) {
                  // Vertical scrolling with swipe and double-tap enabled; nothing renders until
                  // load is called.
                  configurator.enableSwipe(true);
                  configurator.swipeHorizontal(false);
                  configurator.enableDoubletap(true);
                  configurator.load();
               }
            }
         }
      }), (Consumer)ErrorLogger.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(disposable, "getInstance().downloadFi\u2026> err.printStackTrace() }");
      this.addDisposable(disposable);
      TextView titleView = (TextView)this.findCachedView(R.id.titleView);
      if(titleView != null) {
         // A null title is passed straight to setText.
         titleView.setText((CharSequence)this.title);
      }

      // Closes the hosting activity when the close button is clicked
      final class CloseClickAction extends Lambda implements Function0 {
         public CloseClickAction() {
            super(0);
         }

         /**
          * Does nothing when the fragment is no longer attached to an activity.
          */
         public final void finishActivity() {
            Activity activity = PdfViewFragment.this.getActivity();
            if(activity != null) {
               activity.finish();
            }
         }

         @Override
         public Object invoke() {
            this.finishActivity();
            return Unit.INSTANCE;
         }
      }

      UiExtensionsKt.setOnClickAction((ImageView)this.findCachedView(R.id.closeButton), (Function0)(new CloseClickAction()));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both keys come from newInstance; with no arguments this throws NullPointerException
      // through throwNpe, so the fragment must not be created without them.
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         this.title = arguments.getString("BUNDLE_TITLE");
         arguments = this.getArguments();
         if(arguments != null) {
            this.url = arguments.getString("BUNDLE_URL");
            return;
         }

         Intrinsics.throwNpe();
         throw null;
      }

      Intrinsics.throwNpe();
      throw null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Inflated with no parent, so no layout params from a container are applied and the view is
      // returned unattached.
      return inflater.inflate(lozi.loship_driver.R.layout.fragment_pdf_view_layout, (ViewGroup)null);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the cached views keeps references to the destroyed hierarchy from being returned
      // once the view is recreated.
      this.clearViewCache();
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache25;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns null and caches nothing when the fragment has no view. On a miss it stores whatever
    * findViewById returns; a stored null reads as a miss, so that id is looked up again on the
    * next call.
    */
   public View findCachedView(int viewId) {
      if(this.viewCache25 == null) {
         this.viewCache25 = new HashMap();
      }

      View cached = (View)this.viewCache25.get(Integer.valueOf(viewId));
      View view = cached;
      if(cached == null) {
         View root = this.getView();
         if(root == null) {
            return (View)null;
         }

         view = root.findViewById(viewId);
         this.viewCache25.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   public static final class PdfViewFragmentFactory {
      public PdfViewFragmentFactory() {
      }

      // $FF: synthetic method
      public PdfViewFragmentFactory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final PdfViewFragment newInstance(String title, String url) {
         PdfViewFragment fragment = new PdfViewFragment();
         Bundle bundle = new Bundle();
         // These keys must match the ones read in onCreate.
         bundle.putString("BUNDLE_URL", url);
         bundle.putString("BUNDLE_TITLE", title);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
