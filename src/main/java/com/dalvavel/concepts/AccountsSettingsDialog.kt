/*
 * A floating dialog lets the user connect or disconnect Google Drive, and its text follows network
 * availability and the Drive connection status. onCreateView builds the small print with two
 * links, starts a Connectivity listener and subscribes to the activity's Drive status stream. Both
 * the listener and the subscription set the networkConnection and connectedToGoogle flags and then
 * call updateConnectedState to redraw the views. Tapping connect sets backupAll and subscribes
 * again, so that the next Connected status starts a full backup. onDestroyView stops the listener
 * and disposes the subscription.
 */
package com.dalvavel.concepts

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvavel.concepts.drive.GoogleDrive
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.NoNetworkBanner
import com.dalvavel.concepts.view.extensions.makeLink
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.openLink

import io.reactivex.disposables.Disposable

import timber.log.Timber

class AccountsSettingsDialog : ConceptsFloatingDialog() {

  /**
   * Only one Drive status subscription is kept. subscribeToUpdates disposes the old one before
   * storing the new one.
   */
  private var disposable: Disposable? = null
  private var networkConnection = false
  private var connectedToGoogle = false
  /**
   * Set by the connect tap and cleared only after a backup succeeds, so every Connected status
   * that arrives before then starts another backupDrive call.
   */
  private var backupAll = false

  private lateinit var connectivity: Connectivity
  private lateinit var smallprintText: SpannableString

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    val rootView = inflater.inflate(R.layout.accounts_dialog_content, container, false)!!
    val context = context!!

    val terms: String = context.getString(R.string.terms_of_service)
    val privacy: String = context.getString(R.string.privacy_policy)
    val accountsMessage = context.getString(R.string.accounts_smallprint, terms, privacy)
    val colorFrancis = context.getColor(R.color.link_color)

    // Kept in a field so updateConnectedState can put the linked text back after the offline
    // message has replaced it.
    smallprintText = SpannableString(accountsMessage)

    smallprintText.makeLink(accountsMessage, terms, colorFrancis) {
      context.openLink(context.getString(R.string.link_tos))
    }

    smallprintText.makeLink(accountsMessage, privacy, colorFrancis) {
      context.openLink(context.getString(R.string.link_privacy))
    }

    connectivity = Connectivity(object : Connectivity.Listener {
      override fun networkChanged(available: Boolean) {
        networkConnection = available
        view!!.findViewById<NoNetworkBanner>(R.id.noNetworkBanner).showBanner(!available)
        val connectButton = rootView.findViewById<Button>(R.id.connectDriveButton)
        connectButton.isEnabled = available
        updateConnectedState(rootView)
      }
    })
    connectivity.start(activity!!)

    val layout: LinearLayout = rootView.findViewById(R.id.heading)

    val closeButton: ImageButton = layout.findViewById(R.id.closeBtn)
    closeButton.setOnClickListener {
      dismiss()
    }


    subscribeToUpdates(rootView)
    updateConnectedState(rootView)

    val connectButton = rootView.findViewById<Button>(R.id.connectDriveButton)
    // The choice follows the stored usingDrive preference, not the connectedToGoogle flag that
    // drives the labels.
    connectButton.setOnClickListener {
      (activity as? MainActivity)?.let { mainActivity ->

        if (connectedToDrive()) {
          mainActivity.signOutGoogleDrive()
        } else {
          backupAll = true
          mainActivity.initialiseGoogleDrive()
          // googleDriveUpdates can return null, for example before Drive is initialised, and the
          // earlier subscribe then left disposable null. Subscribing again here picks up the
          // stream after initialisation.
          subscribeToUpdates(rootView)
        }

      }
    }

    val smallprint: TextView = rootView.findViewById(R.id.smallprint)
    smallprint.movementMethod = LinkMovementMethod.getInstance()

    return rootView
  }

  private fun subscribeToUpdates(view: View) {
    activity?.let { mainActivity ->


      disposable?.dispose()
      disposable = (mainActivity as MainActivity).googleDriveUpdates()?.subscribe({ status ->
        connectedToGoogle = (status.connectionStatus == GoogleDrive.ConnectionStatus.Connected)
        updateConnectedState(view)

        // if connected backup all existing files
        if (connectedToGoogle && backupAll) {
          // Runs inside the status callback, so each further Connected status is checked against
          // backupAll again.
          mainActivity.backupDrive { task ->
            if (task.isSuccessful) {
              Timber.d("back up complete")
              backupAll = false
            } else {
              Timber.e("failed to backup files ${task.exception}")
            }
          }
        }

      }, {
        Timber.e(it)
      })
    }

  }

  override fun onStart() {
    super.onStart()

    // The width is set here and not in onCreateView because the dialog's window is read only at
    // this point.
    val attributes = dialog?.window?.attributes
    attributes?.width = resources.getDimensionPixelSize(R.dimen.dialog_content_width)

    dialog?.window?.attributes = attributes
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Matches the start call in onCreateView, so the listener lives only as long as the view.
    connectivity.stop(activity!!)
    disposable?.dispose()
  }

  /**
   * Example: when connected and offline, backupDescription is hidden and the small print shows the
   * offline text. When connected and online, only backupDescription shows. When disconnected, the
   * linked small print shows whatever the network state is.
   */
  fun updateConnectedState(view: View) {
    view.findViewById<TextView>(R.id.connectDriveLabel).isEnabled = networkConnection

    view.findViewById<TextView>(R.id.connectDriveLabel).setText(if (connectedToGoogle) R.string.google_is_connected else R.string.google_is_not_connected)
    view.findViewById<Button>(R.id.connectDriveButton).setText(if (connectedToGoogle) R.string.disconnect else R.string.connect)

    view.findViewById<TextView>(R.id.backupDescription).visible(connectedToGoogle && networkConnection)
    view.findViewById<TextView>(R.id.smallprint).visible(!connectedToGoogle || !networkConnection)

    // When connected and online the small print is hidden, so its text is left as it is.
    if (!connectedToGoogle) {
      view.findViewById<TextView>(R.id.smallprint).text = smallprintText
    } else if (!networkConnection) {
      view.findViewById<TextView>(R.id.smallprint).setText(R.string.accounts_smallprint_offline)
    }


  }

  private fun connectedToDrive(): Boolean {
    // Reads the preference through the App instance, so it throws if the fragment is detached.
    return (activity!!.application as App).userPrefs().usingDrive()
  }

  companion object {

    fun newInstance(): AccountsSettingsDialog {
      return AccountsSettingsDialog()
    }

  }


}
