/*
 * Shows the referral screen as a sectioned list whose rows are swapped in by presenter callbacks.
 * On view creation and on each resume the presenter is asked to load the referral code, and it
 * answers through showProgress, showEarnings and showShareDetails, each replacing the single row
 * of one section. Sharing fills the text template with the code and then the amount, copies the
 * result to the clipboard and opens the system share chooser.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import lozi.loship_driver.R
import lozi.loship_driver.widget.ActionbarUser

class ShareReferralFragment : BaseCollectionFragment<ReferralPresenter>(), ReferralView, ReferralShareListener {

    override fun getLayoutId() = R.layout.fragment_referral

    override fun createPresenter(): ReferralPresenter = ReferralCodePresenter(this)

    /**
     * Registers the four section keys that replaceItem and hideKey later address by class.
     */
    override fun setupAdapter() {
        addItem(EarningsEvent::class.java)
        addItem(ShareDetailsEvent::class.java)
        addItem(ProgressEvent::class.java)
        addItem(BaseEvent::class.java)
    }

    override fun showProgress() {
        replaceItem(ProgressEvent::class.java, ProgressEvent())
    }

    override fun showEarnings(amount: Double) {
        replaceItem(EarningsEvent::class.java, EarningsEvent(amount))
    }

    override fun showShareDetails(code: String, amount: Double) {
        // Passing this fragment as the listener routes the row's share and copy actions back to
        // shareReferralCode and copyReferralCode.
        replaceItem(ShareDetailsEvent::class.java, ShareDetailsEvent(code, amount, this))
        // The code has arrived: the loading row goes.
        hideKey(ProgressEvent::class.java)
    }

    override fun shareReferralCode(code: String?, amount: Double) {
        val ss = SpannableStringBuilder(AppResources2.getString(R.string.content_copy_referral_code))
        val codeFormatter = SpannableFormatter.from(ss)
        // The code formatter commits before the price formatter is built over the same builder, so
        // the price pass works on text that already holds the code.
        codeFormatter.replace("%s", code)
        codeFormatter.commit()
        val priceFormatter = SpannableFormatter.from(ss)
        priceFormatter.replace("%s", amount.toPriceString())
        priceFormatter.commit()
        var subject = ss.toString()
        // The filled message is copied as is when it has 10 or more characters, so it is not
        // wrapped a second time.
        copyReferralCode(subject, amount)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, subject)
        sendIntent.type = "text/plain"
        // The same message serves as both the shared text and the chooser title.
        startActivity(Intent.createChooser(sendIntent, subject))
    }

    override fun copyReferralCode(refCode: String, amount: Double) {
        var text = refCode
        // A bare code is wrapped into the full share message before copying
        if (text.length < 10) {
            val ss = SpannableStringBuilder(AppResources2.getString(R.string.content_copy_referral_code))
            val codeFormatter = SpannableFormatter.from(ss)
            codeFormatter.replace("%s", refCode)
            codeFormatter.commit()
            val priceFormatter = SpannableFormatter.from(ss)
            priceFormatter.replace("%s", amount.toPriceString())
            priceFormatter.commit()
            text = ss.toString()
        }
        // Throws if the fragment is no longer attached to a context.
        val clipboard = context!!.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.let { it.primaryClip = clip }
        Toast.makeText(context, AppResources2.getString(R.string.message_copy_to_clipboard), Toast.LENGTH_LONG).show()
    }

    override fun onResume() {
        super.onResume()
        // Since onViewCreated runs before onResume, the first display triggers this load twice.
        presenter?.loadReferralCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionbarUser>(R.id.action_bar).setTitle(R.string.share_referral_code_title)
        requireView().findViewById<ActionbarUser>(R.id.action_bar).setBackListener(object : ActionbarUser.BackListener {
            override fun onBack() {
                // Back closes the whole host activity rather than only this fragment.
                activity?.finish()
            }
        })
        presenter?.showReferralPromotion()
        presenter?.loadReferralCode()
    }

    /**
     * Puts the row in its section, in place of the one shown there.
     */
    @Suppress("UNCHECKED_CAST")
    private fun replaceItem(section: Class<*>, item: AdapterItem<*>) {
        (adapter as SectionedListManager<Any>).setItem(section, item)
    }

    companion object {
        fun newInstance(from: FragmentActivity): ShareReferralFragment {
            return ShareReferralFragment()
        }
    }

}
