/*
 * Shows a fixed list of fragments as ViewPager pages. Each fragment is added to the
 * FragmentManager without a container, and its view is then put into the pager container by hand.
 * The view itself is the page key. Removing a page takes out only the view and leaves the fragment
 * added.
 */
package com.zennedor.mglife.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

class MyFragmentPagerAdapter constructor(
    val fm: FragmentManager,
    val fragments: List<Fragment>
) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = fragments[position]
        if (!fragment.isAdded) { // 如果fragment还没有added
            val ft = fm.beginTransaction()
            // Adding without a container id gives the fragment no parent view, which is why its
            // view is attached below; the tag is the class name, so two fragments of one class
            // share a tag.
            ft.add(fragment, fragment.javaClass.name)
            ft.commitAllowingStateLoss()
            /**
             * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
             * 会在进程的主线程中，用异步的方式来执行。
             * 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
             * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
             */
            fm.executePendingTransactions()
        }
        // The check is needed because addView throws if the view already has a parent.
        if (fragment.view?.parent == null) {
            container.addView(fragment.view)
        }
        // Returning the view rather than the fragment is what lets isViewFromObject compare with
        // ==.
        return fragment.requireView()
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view == any
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The fragment stays added, so the next instantiateItem for this position skips the
        // transaction and reattaches the same view.
        container.removeView(fragments[position].view)
    }

}
