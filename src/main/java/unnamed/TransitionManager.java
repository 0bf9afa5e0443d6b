/*
 * Starts a transition on a ViewGroup scene root at the root's next pre-draw, and tracks per thread
 * which transitions are listed for each root. beginTransition marks the root pending, calls V on
 * transitions already listed for it, then attaches a TransitionAttachListener. On pre-draw the
 * listener takes the root out of pendingRoots, adds its transition to the root's list from
 * getSceneTransitions and starts it. On detach it drops the pending mark and calls a0 on each
 * listed transition. The shared pendingRoots list keeps each root to at most one pending start.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class TransitionManager {
   /**
    * beginTransition falls back to this when given null, but always clones it, so this shared
    * instance is never started itself.
    */
   public static Transition defaultTransition = new AutoTransition();
   /**
    * The per-thread table is held only weakly, so getSceneTransitions may find it gone and build a
    * new empty one.
    */
   public static ThreadLocal<WeakReference<l3<ViewGroup, ArrayList<Transition>>>> transitionMapHolder = new ThreadLocal();
   /**
    * Roots begun but not yet started at pre-draw; while a root is listed here, further
    * beginTransition calls for it do nothing.
    */
   public static ArrayList<ViewGroup> pendingRoots = new ArrayList();

   public static void beginTransition(ViewGroup sceneRoot, Transition transition) {
      // Skips roots already pending, and roots for which b8.D returns false.
      if (!pendingRoots.contains(sceneRoot) && b8.D(sceneRoot)) {
         pendingRoots.add(sceneRoot);
         if (transition == null) {
            transition = defaultTransition;
         }

         // Each begin gets its own clone, so one caller transition or defaultTransition can be
         // passed for several roots.
         Transition transitionClone = transition.clone();
         // Runs before the listeners are added, so older transitions get V and the clone gets
         // l(root, true) before onPreDraw calls l(root, false).
         endPreviousTransitions(sceneRoot, transitionClone);
         // Clears the root's tag after endPreviousTransitions has run whatever tag it found there.
         ViewHolderTag.setOnView(sceneRoot, (ViewHolderTag)null);
         addTransitionListeners(sceneRoot, transitionClone);
      }
   }

   /**
    * Reuses this thread's weakly held table while it is still reachable, otherwise creates, stores
    * and returns a new empty one; it never returns null.
    */
   public static l3<ViewGroup, ArrayList<Transition>> getSceneTransitions() {
      WeakReference<l3<ViewGroup, ArrayList<Transition>>> trmSceneTransitions = (WeakReference)transitionMapHolder.get();
      if (trmSceneTransitions != null) {
         l3<ViewGroup, ArrayList<Transition>> transitions = (l3)trmSceneTransitions.get();
         if (transitions != null) {
            return transitions;
         }
      }

      l3<ViewGroup, ArrayList<Transition>> transitions = new l3();
      trmSceneTransitions = new WeakReference(transitions);
      transitionMapHolder.set(trmSceneTransitions);
      return transitions;
   }

   /**
    * One listener object serves both the attach-state and pre-draw callbacks, so removeListeners
    * can unhook both together; a null root or transition adds nothing.
    */
   public static void addTransitionListeners(ViewGroup sceneRoot, Transition transition) {
      if (transition != null && sceneRoot != null) {
         TransitionManager.TransitionAttachListener transitionAttachListener = new TransitionManager.TransitionAttachListener(transition, sceneRoot);
         sceneRoot.addOnAttachStateChangeListener(transitionAttachListener);
         sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionAttachListener);
      }
   }

   public static void endPreviousTransitions(ViewGroup sceneRoot, Transition transition) {
      // Calling getSceneTransitions here can create the thread's table; a root with no list or an
      // empty list skips the V loop.
      ArrayList<Transition> arrayList = (ArrayList)getSceneTransitions().get(sceneRoot);
      if (arrayList != null && arrayList.size() > 0) {
         Iterator iterator = arrayList.iterator();

         while(iterator.hasNext()) {
            Transition trs = (Transition)iterator.next();
            trs.V(sceneRoot);
         }
      }

      if (transition != null) {
         transition.l(sceneRoot, true);
      }

      // Runs any tag on the root; beginTransition clears that tag right after this returns.
      ViewHolderTag viewHolderTag = ViewHolderTag.getFromView(sceneRoot);
      if (viewHolderTag != null) {
         viewHolderTag.run();
      }

   }

   // Starts the pending transition on the next pre-draw and stops running ones when the root is detached.
   public static class TransitionAttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
      public ViewGroup sceneRoot;
      public Transition transition;

      public TransitionAttachListener(Transition transition, ViewGroup sceneRoot) {
         this.transition = transition;
         this.sceneRoot = sceneRoot;
      }

      /**
       * Both callbacks call this first, so whichever of pre-draw or detach comes first, the other
       * no longer reaches this listener.
       */
      public final void removeListeners() {
         this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
         this.sceneRoot.removeOnAttachStateChangeListener(this);
      }

      public boolean onPreDraw() {
         this.removeListeners();
         // A root no longer pending means no start is due; returning true lets the frame draw as
         // normal.
         if (!TransitionManager.pendingRoots.remove(this.sceneRoot)) {
            return true;
         } else {
            final l3<ViewGroup, ArrayList<Transition>> sceneTransitions = TransitionManager.getSceneTransitions();
            ArrayList<Transition> arrayList = (ArrayList)sceneTransitions.get(this.sceneRoot);
            ArrayList<Transition> runningTransitions = null;
            if (arrayList == null) {
               arrayList = new ArrayList();
               sceneTransitions.put(this.sceneRoot, arrayList);
            } else if (arrayList.size() > 0) {
               // Copy taken before the new transition is added, so the a0 loop below reaches only
               // the older ones.
               runningTransitions = new ArrayList(arrayList);
            }

            arrayList.add(this.transition);
            // Registers an oc whose c removes the transition it receives from this root's list in
            // the table.
            this.transition.a(new oc() {
               public void c(Transition transition) {
                  ((ArrayList)sceneTransitions.get(TransitionAttachListener.this.sceneRoot)).remove(transition);
               }
            });
            this.transition.l(this.sceneRoot, false);
            if (runningTransitions != null) {
               Iterator iterator = runningTransitions.iterator();

               while(iterator.hasNext()) {
                  Transition trs = (Transition)iterator.next();
                  trs.a0(this.sceneRoot);
               }
            }

            // W comes last, after the new transition is listed and every earlier one has had a0.
            this.transition.W(this.sceneRoot);
            return true;
         }
      }

      public void onViewAttachedToWindow(View v) {
      }

      /**
       * Cancels the pending start and calls a0 on every transition listed for the root.
       */
      public void onViewDetachedFromWindow(View v) {
         this.removeListeners();
         TransitionManager.pendingRoots.remove(this.sceneRoot);
         ArrayList<Transition> arrayList = (ArrayList)TransitionManager.getSceneTransitions().get(this.sceneRoot);
         if (arrayList != null && arrayList.size() > 0) {
            Iterator iterator = arrayList.iterator();

            while(iterator.hasNext()) {
               Transition trs = (Transition)iterator.next();
               trs.a0(this.sceneRoot);
            }
         }

         // Applies m(true) to this listener's own transition, which was never listed if pre-draw
         // did not run.
         this.transition.m(true);
      }
   }
}
