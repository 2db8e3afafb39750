/*
 * Shows an about and support screen: onCreate inflates the view binding, fills in the version,
 * support phone and sign-out row, then attaches click handlers that mostly launch intents. Rating
 * opens the store app and falls back to the web listing, and sign-out clears the login through
 * UserProfileDao. Other screens open it through the companion startActivity.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ActivityAboutBinding
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.PolicyActivity
import com.lorvefen.choppvn.utility.makeGone

class AboutActivity : AppCompatActivity() {
  private lateinit var binding: ActivityAboutBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityAboutBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // binding must be assigned before init and initListeners reach its views, or the lateinit
    // access throws.
    init()
    initListeners()
  }

  private fun init() {
    binding.tvAppVersion.text = "2.11.7"
    binding.tvSupportPhone.text = SingleTon.supportPhone
    // Visibility reflects login state only when the screen is created; sign-out later hides the
    // row directly.
    binding.ctSignOut.visibility = if(UserProfileDao.isUserLoggedIn()) View.VISIBLE else View.GONE
  }

  private fun initListeners() {
    binding.flBack.setOnClickListener {
      onBackPressed()
    }

    binding.ctRate.setOnClickListener {
      // The market scheme needs a store app; without one, startActivity throws
      // ActivityNotFoundException and the https listing opens instead.
      try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorvefen.choppvn")))
      } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
            + packageName)))
      }
    }

    binding.ctTermOfService.setOnClickListener {
      PolicyActivity.startTermOfServiceActivity(this)
    }

    binding.ctPrivacyPolicy.setOnClickListener {
      PolicyActivity.startPrivacyPolicyActivity(this)
    }

    binding.ctFqa.setOnClickListener {
      val intent = Intent(this, ActProfile::class.java)
      intent.putExtra("EXTRA_IS_OPEN_FAQ", true)
      super.startActivity(intent)
      // Called right after startActivity so the custom enter and exit animations replace the
      // default transition.
      overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    binding.ctCustomerCare.setOnClickListener {
      try {
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed; any failure is
        // logged rather than crashing.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${SingleTon.supportPhone}"))
        startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    binding.ctSignOut.setOnClickListener {
      UserProfileDao.logOut()
      // Hides the row at once, since init will not run again while this screen stays open.
      binding.ctSignOut.makeGone()
    }
  }

  companion object {
    /**
     * Lets callers open this screen without building the intent themselves.
     */
    fun startActivity(context: Context) {
      context.startActivity(Intent(context, AboutActivity::class.java))
    }
  }
}
