/*
 * Shows a form for inviting a team member by name, email, brands and role, and hands the inputs to
 * AddMemberViewModel. Brand and role are picked in child dialogs whose callbacks feed the view
 * model, while the view model's streams drive the progress overlay, toasts, field errors and the
 * brand and role box texts. Sending calls addMember with the current field texts; a navigation
 * event then logs to Mixpanel, reports the invitee name through onAddTeamMemberCallback and
 * dismisses the dialog. viewModelFactory has to be set before the view is created, because the
 * observers in onViewCreated read viewModel there.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import app.databinding.DialogSettingsAddMemberBinding
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.brand.RensaLixDialog
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.role.BrandRoleDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.BaseFragment
import org.json.JSONObject
import toast.ToastUtils

class AddTeamMemberDialog : BaseFragment() {

  /**
   * Read the first time viewModel is touched, which happens in onViewCreated at the latest, so an
   * unassigned factory throws UninitializedPropertyAccessException there.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val viewModel by viewModels<AddMemberViewModel> { viewModelFactory }

  private val binding by viewBindingFragment(DialogSettingsAddMemberBinding::bind)
  /**
   * Falls back to -1 when the fragment was created without this argument, and that -1 is what gets
   * passed to addMember and RensaLixDialog.
   */
  private val businessId by lazy { requireArguments().getInt(ARG_BUSINESS_ID, -1) }
  /**
   * Gets the name field's text once an invite succeeds; the default does nothing.
   */
  var onAddTeamMemberCallback: (String) -> Unit = {}

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.dialog_settings_add_member, container, false)
  }

  override fun onStart() {
    styleDialog()
    super.onStart()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.buttonCancel.debouncedClicks(lifecycle) { dismiss() }
    // Nothing happens here beyond the call; success and failure come back only through the streams
    // observed below.
    binding.buttonSentInvite.debouncedClicks(lifecycle) {
      viewModel.addMember(businessId, binding.blockName.text, binding.blockEmail.text)
    }


    // Pickers restored with this dialog, after a configuration change, get their result callbacks again.
    childFragmentManager.fragments.filterIsInstance<RensaLixDialog>().forEach { it.resultCallback = { brands -> viewModel.onBrandsSelected(brands) } }
    childFragmentManager.fragments.filterIsInstance<BrandRoleDialog>().forEach { it.onSelectRole = { role -> viewModel.onRoleSelected(role) } }

    binding.tvBrandBox.debouncedClicks(lifecycle) {
      // The picker opens with the view model's current brands and the business id, and its result
      // goes straight to onBrandsSelected.
      val selectedBrands = viewModel.brands
      RensaLixDialog().apply {
        arguments = bundleOf(
          "brand_ids_arg" to selectedBrands,
          "business_id_arg" to businessId
        )
        resultCallback = {
          this@AddTeamMemberDialog.viewModel.onBrandsSelected(it)
        }
      }.show(childFragmentManager, "")
    }

    binding.tvRoleBox.debouncedClicks(lifecycle) {
      BrandRoleDialog().apply {
        arguments = bundleOf("selected_role_arg" to viewModel.title)
        onSelectRole = {
          viewModel.onRoleSelected(it)
        }
      }.show(childFragmentManager, "")
    }

    // Each boolean from toastMessages shows or hides the progress overlay.
    observeInFragment(viewModel.toastMessages) { state ->
      binding.progress.root.isVisible = state
    }

    // Each message from formState is shown as a toast.
    observeInFragment(viewModel.formState) { message ->
      ToastUtils.showToast(requireContext(), message)
    }

    // A null error resource leaves its field untouched, so an error stays until something clears
    // it; here the brand error is cleared only by a non-blank nameError value and the role error
    // only by an emailError value.
    observeInFragment(viewModel.events) { event ->
      event.nameErrorRes?.let { binding.blockName.setError(it) }
      event.emailErrorRes?.let { binding.blockEmail.setError(it) }
      event.brandErrorRes?.let {
        binding.tvErrorBrand.show()
        binding.tvErrorBrand.setText(it)
        binding.tvBrandBox.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_error)
      }
      event.roleErrorRes?.let {
        binding.tvErrorRole.show()
        binding.tvErrorRole.setText(it)
        binding.tvRoleBox.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_error)
      }
    }

    // Each value from emailError becomes the role box text, shown in colorPrimary with the normal
    // background and no role error.
    observeInFragment(viewModel.emailError) {
      binding.tvRoleBox.text = it
      binding.tvRoleBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
      binding.tvErrorRole.hide()
      binding.tvRoleBox.setBackgroundResource(R.drawable.bg_settings_input_user_info_field)
    }

    // A blank value means no brands: "" puts settings_select_brands in gray_dark and keeps any
    // brand error, while "A, B" is shown as is in colorPrimary and clears it.
    observeInFragment(viewModel.nameError) {
      val isBrandSelected = it.isNotBlank()
      if (isBrandSelected) {
        binding.tvErrorBrand.hide()
        binding.tvBrandBox.setBackgroundResource(R.drawable.bg_settings_input_user_info_field)
      }

      val (text, color) = if (!isBrandSelected) {
        getString(R.string.settings_select_brands) to R.color.gray_dark
      } else {
        it to R.color.colorPrimary
      }

      binding.tvBrandBox.text = text
      binding.tvBrandBox.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    // Fields are read before dismiss, so the Mixpanel properties and the callback get the texts as
    // they were sent, with the role taken from viewModel.title.
    observeInFragment(viewModel.navigationEvents) {
      val context = requireContext()
      val properties = JSONObject()
      properties.put("Invitee Name", binding.blockName.text)
      properties.put("Invitee Email", binding.blockEmail.text)
      properties.put("Invitee Role", viewModel.title)
      MixpanelHelper.getInstance(context).track(properties, "Invite Sent")

      onAddTeamMemberCallback(binding.blockName.text)
      dismiss()
    }
  }

  companion object {
    /**
     * requireArguments throws when the fragment has no arguments bundle, so businessId is readable
     * only once one is set.
     */
    private const val ARG_BUSINESS_ID = "arg_business_id"

    /** The dialog, its workspace's id to be put in its arguments (`arg_business_id`). */
    fun newInstance() = AddTeamMemberDialog()
  }
}
