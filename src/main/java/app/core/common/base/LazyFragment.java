/*
 * Folds the separate fragment signals (resume, pause, hidden changes and the user-visible hint)
 * into one visibleNow flag, and fires callbacks only when that flag flips. tryLoadData is the only
 * path to visible and markInvisible the only path back. Each then walks the child fragments so
 * nested LazyFragment instances follow their parent. A child can only turn visible while its
 * LazyFragment parent reports isVisibleNow, so the tree becomes visible top-down. The first
 * visible turn calls onFirstVisible and later ones call onResumeVisible, each preceded by
 * onBeforeVisible.
 */
package app.core.common.base;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class LazyFragment extends Fragment implements VisibilityAware {
   /** 当前是否已处于可见状态 */
   public boolean visibleNow;
   /** 是否尚未经历首次可见 */
   public boolean firstVisiblePending = true;

   public boolean isVisibleNow() {
      return this.visibleNow;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.tryLoadData();
   }

   public final void tryLoadData() {
      // Having no parent, or a parent that is not a LazyFragment, counts as a visible parent.
      Fragment parent = this.getParentFragment();
      // 父 Fragment 不可见时不向下分发可见状态
      if (!(parent instanceof LazyFragment) || ((LazyFragment)parent).isVisibleNow()) {
         // All four conditions must hold. The !visibleNow check makes repeated calls from
         // onResume, setUserVisibleHint and onHiddenChanged no-ops while already visible.
         if (this.isResumed() && !this.isHidden() && this.getUserVisibleHint() && !this.visibleNow) {
            this.visibleNow = true;
            this.onBeforeVisible();
            // firstVisiblePending is never reset, so a recreated view still gets onResumeVisible
            // rather than a second onFirstVisible.
            if (this.firstVisiblePending) {
               this.firstVisiblePending = false;
               this.onFirstVisible();
            } else {
               this.onResumeVisible();
            }

            // Children are dispatched only after visibleNow is set, because each child's
            // tryLoadData checks this fragment's isVisibleNow and would stop otherwise.
            this.dispatchVisibleToChildren();
         }

      }
   }

   public void onFirstVisible() {
      VisibilityAware.Defaults.onFirstVisible(this);
   }

   public void onResumeVisible() {
      VisibilityAware.Defaults.onResumeVisible(this);
   }

   public void onBeforeVisible() {
      VisibilityAware.Defaults.onBeforeVisible(this);
   }

   public void onInvisible() {
      VisibilityAware.Defaults.onInvisible(this);
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden) {
         this.markInvisible();
      } else {
         this.tryLoadData();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      this.markInvisible();
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if (isVisibleToUser) {
         this.tryLoadData();
      } else {
         this.markInvisible();
      }

   }

   public final void markInvisible() {
      // The guard means repeated calls from onPause, onHiddenChanged and setUserVisibleHint fire
      // onInvisible only once per visible period.
      if (this.visibleNow) {
         this.visibleNow = false;
         this.onInvisible();
         // Children are hidden together with their parent. A child that is already invisible
         // ignores the call.
         this.dispatchInvisibleToChildren();
      }

   }

   public final void dispatchInvisibleToChildren() {
      List children = this.getChildFragmentManager().getFragments();
      Intrinsics.checkNotNullExpressionValue(children, "childFragmentManager.fragments");
      Iterator iterator = children.iterator();

      while(iterator.hasNext()) {
         Object element$iv = iterator.next();
         Fragment child = (Fragment)element$iv;
         if (child instanceof LazyFragment) {
            ((LazyFragment)child).markInvisible();
         }
      }

   }

   public final void dispatchVisibleToChildren() {
      List children = this.getChildFragmentManager().getFragments();
      Intrinsics.checkNotNullExpressionValue(children, "childFragmentManager.fragments");
      Iterator iterator = children.iterator();

      while(iterator.hasNext()) {
         Object element$iv = iterator.next();
         Fragment child = (Fragment)element$iv;
         if (child instanceof LazyFragment) {
            ((LazyFragment)child).tryLoadData();
         }
      }

   }
}
