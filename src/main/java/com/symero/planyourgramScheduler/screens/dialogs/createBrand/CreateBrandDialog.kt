/*
 * Shows a form dialog that creates a brand, edits one, or confirms its settings during onboarding,
 * covering the brand's name, industry and team size. The mode and ids come from the arguments that
 * newInstance sets. Each edit replaces the view model's formState with a new BrandFormState that
 * copies the untouched fields, and pushes the chosen label into a LiveData whose observer writes
 * it back to the matching view. The Next button sends the form to the view model call for the
 * current StateType, and the dialog closes on the close, navigation or createBrandEvent events.
 * Picking an industry or team size outside UPDATE mode is also reported to Mixpanel.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeNonNullInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import com.symero.planyourgramScheduler.core.ktx.widget.styleDialog
import com.symero.planyourgramScheduler.data.model.user.User
import app.databinding.DialogCreateBrandBinding
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.industries.BrandIndustriesDialog
import com.symero.planyourgramScheduler.screens.BaseActivity
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.ConnectSocialAccountsDialog
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.team_member.BrandTeamMemberDialog
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper
import base.BaseFragment
import javax.inject.Inject
import app.survey.SurveyUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.showToast

/**
 * Build this dialog through newInstance or showDialog. The brandId, stateType and businessId
 * getters call requireArguments, which throws when no arguments were set.
 */
class CreateBrandDialog: BaseFragment() {

  private val viewModel: CreateBrandViewModel by viewModels { viewModelFactory }
  val binding by viewBindingFragment(DialogCreateBrandBinding::bind)
  /**
   * Read on first use rather than at construction, because newInstance only sets the arguments in
   * its apply block after the constructor has run.
   */
  private val businessId: Int by lazy { requireArguments().getInt(ARG_BUSINESS_ID) }
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.dialog_create_brand, container, false)
  }

  override fun onStart() {
    styleDialog()
    super.onStart()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast lets the non-null observer accept the user LiveData. A user without a firstName
    // leaves the hint unchanged.
    observeNonNullInFragment(viewModel.userLiveData as LiveData<User?>) { user ->
      user.firstName?.let {
        binding.etBrandName.hint = getString(R.string.name_brand_placeholder, it)
      }
    }
    (viewModel as CreateBrandViewModelImpl).apply {
      // These observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
      // and are not added twice when the view is recreated while the fragment survives.
      mutableBrandName.observe(viewLifecycleOwner, CreateBrandObserver(mutableBrandName, viewLifecycleOwner, this@CreateBrandDialog, 0))
      mutableTitle.observe(viewLifecycleOwner, CreateBrandObserver(mutableTitle, viewLifecycleOwner, this@CreateBrandDialog, 1))
      userLiveData.observe(viewLifecycleOwner, ::handleResults)
      navigationEvent.observe(viewLifecycleOwner, ::navigateTo)
      observeInFragment(toastMessage) { message ->
        showToast(requireContext(), message)
      }
      observeInFragment(closeEvent) {
        dismiss()
      }
      // The created brand's id: its social accounts are connected next.
      observeInFragment(createBrandEvent) { code ->
        ConnectSocialAccountsDialog.ConnectTroubleshootingDefaults.showTroubleshooting(
          businessId = businessId,
          reason = code,
          fragmentManager = (requireContext() as BaseActivity).supportFragmentManager,
          referrer = "create-brand"
        )
        // The next dialog is shown on the activity's fragment manager, which requires the context
        // to be a BaseActivity. That lets it outlive this dialog, which is dismissed right after.
        dismiss()
      }

      // A null error is ignored here. The error is cleared by the text watcher in setupUI once the
      // name becomes non-empty.
      observeInFragment(mutableNameError) { brandNameError ->
        brandNameError?.let {
          binding.tvErrorBrand.show()
          binding.tvErrorBrand.setText(it)
          binding.etBrandName.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_error)
        }

      }
      observeInFragment(mutableIndustryError) { industryError ->
        industryError?.let {
          binding.viewIndustry.setError(it)
        }

      }

      observeInFragment(mutableLoading) { loading ->
        binding.layoutProgressbar.root.visibility = if (loading) View.VISIBLE else View.GONE
      }

      // Fills in a fixed team-size label from resources in the same way as the team picker's
      // onSelect. formState gets the label, and mutableTeamMembers pushes it to viewPeople.
      observeInFragment(teamMemberSelected) {
        val teamMember = getString(R.string.brand_team_member_1)
        if(stateType != StateType.UPDATE) {
          MixpanelHelper.trackTeamSizeSet(requireContext(), teamMember)
        }
        val impl = viewModel as CreateBrandViewModelImpl
        impl.formState = BrandFormState(impl.formState.brandName, impl.formState.selectedIndustry, teamMember)
        impl.mutableTeamMembers.value = teamMember
      }

      observeInFragment(mutableTeamMembers) { name ->
        binding.viewPeople.setValue(name)
      }

      observeInFragment(mutableIndustry) { name ->
        binding.viewIndustry.setValue(name)
      }
    }


    setupUI()
  }

  private fun navigateTo(event: CreateBrandNavigationEvent) {
    when (event) {
      is CreateBrandNavigationEvent.DismissWithResult -> {
        dismiss()
      }
    }
  }

  private fun handleResults(user: User?) {
    user?.let {

    }
  }

  /**
   * Runs on each view creation. ONBOARDING keeps the layout's own title text and relabels the
   * Cancel button as a skip action.
   */
  private fun setupUI() = with(binding) {

    when (stateType) {
      StateType.CREATE -> {
        tvTitle.setText(R.string.create_your_brand)
        buttonNext.setText(R.string.next)
        tvSubtitle.setText(R.string.create_brand_subtitle)
      }
      StateType.UPDATE -> {
        tvTitle.setText(R.string.item_brand_edit)
        buttonNext.setText(R.string.save)
        tvSubtitle.hide()
      }
      StateType.ONBOARDING -> {
        buttonNext.setText(R.string.save)
        tvSubtitle.setText(R.string.onboarding_confirm_settings_subtitle)
        buttonCancel.setText(R.string.onboarding_confirm_settings_skip_for_now)
        binding.viewIndustry.setSubtitle(R.string.brand_edit_brand_industry_subtitle)
      }
    }

    tvTitleBrandNameDetails.visibility = if (stateType == StateType.ONBOARDING) View.VISIBLE else View.GONE
    val brandId = brandId

    // Launched in the fragment's lifecycleScope with a brandId that may be null, as it is when the
    // dialog opens through showDialog in CREATE mode.
    lifecycleScope.launch { (viewModel as CreateBrandViewModelImpl).getDataForBrandId(brandId) }

    viewIndustry.setOnClick(lifecycle){
      val impl = viewModel as CreateBrandViewModelImpl
      // The current industry selection is passed to the picker along with the workspace id.
      val industryId = impl.formState.selectedIndustry
      BrandIndustriesDialog.newInstance(
        industryId,
        businessId = businessId
      ).apply {
        // The callback writes Pair(id, name) into formState, keeping the name and team size. It
        // then sends the name to mutableIndustry, whose observer updates viewIndustry.
        onSelectIndustry = { industryItem ->
          if (this@CreateBrandDialog.stateType != StateType.UPDATE) {
            MixpanelHelper.trackIndustrySet(this@CreateBrandDialog.requireContext(), industryItem)
          }
          val impl = this@CreateBrandDialog.viewModel as CreateBrandViewModelImpl
          impl.formState = BrandFormState(impl.formState.brandName, Pair(industryItem.id, industryItem.name), impl.formState.selectedTeamMembers)
          impl.mutableIndustry.value = industryItem.name
        }
      }.show(childFragmentManager, "")
    }

    viewPeople.setOnClick(lifecycle){
      val impl = viewModel as CreateBrandViewModelImpl
      val teamMember = impl.formState.selectedTeamMembers
      BrandTeamMemberDialog().apply {
        onSelect = { selectedString ->
          if(this@CreateBrandDialog.stateType != StateType.UPDATE) {
            MixpanelHelper.trackTeamSizeSet(this@CreateBrandDialog.requireContext(), selectedString)
          }
          val impl = this@CreateBrandDialog.viewModel as CreateBrandViewModelImpl
          impl.formState = BrandFormState(impl.formState.brandName, impl.formState.selectedIndustry, selectedString)
          impl.mutableTeamMembers.value = selectedString
        }
        // The current team size is passed under the selected_arg key and is set before show is
        // called.
        arguments = bundleOf("selected_arg" to teamMember)
      }.show(childFragmentManager, "")
    }

    etBrandName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or null text gives (false, error_title_required), and any non-empty text gives
        // (true, null). For example, clearing the field shows the error text and the error
        // background, while typing one letter hides both again.
        val (result, message) = s?.takeIf { it.isNotEmpty() }?.let { Pair(true, null) } ?: run {
          Pair(false, getString(R.string.error_title_required))
        }
        binding.tvErrorBrand.isVisible = message != null
        binding.tvErrorBrand.text = message
        if (result) {
          binding.etBrandName.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_default)
        } else {
          binding.etBrandName.setBackgroundResource(R.drawable.bg_settings_input_user_info_field_error)
        }
      }

      // Every change replaces formState with the new name and keeps the selected industry and team
      // size, so buttonNext submits the latest text.
      override fun afterTextChanged(s: Editable?) {
        val title = s.toString()
        val impl = viewModel as CreateBrandViewModelImpl
        impl.formState = BrandFormState(title, impl.formState.selectedIndustry, impl.formState.selectedTeamMembers)
      }

    })

    // The click block can suspend. CREATE and UPDATE switch to Dispatchers.IO for the view model
    // call, while ONBOARDING calls the view model on the caller's dispatcher.
    buttonNext.launchClicks(lifecycle) {
      when(stateType){
        StateType.ONBOARDING ->  {
          val impl = viewModel as CreateBrandViewModelImpl
          impl.confirmOnboardingBrandSettings(
            businessId = businessId,
            brandId = SurveyUtils.intOrZero(brandId)
          )
        }
        StateType.CREATE -> {
          val impl = viewModel as CreateBrandViewModelImpl
          withContext(Dispatchers.IO) {
            impl.createBrand(
              businessId = businessId
            )
          }
        }
        StateType.UPDATE -> {
          val impl = viewModel as CreateBrandViewModelImpl
          withContext(Dispatchers.IO) {
            impl.updateBrand(
              brandId = SurveyUtils.intOrZero(brandId),
              businessId = businessId
            )
          }
        }
      }

    }

    buttonCancel.launchClicks(lifecycle) {
      dismiss()
    }

  }


  companion object {
    private const val ARG_STATE_TYPE = "arg_state_type"
    private const val ARG_BRAND_ID = "brand_id"
    private const val ARG_BUSINESS_ID = "business_id"
    /** Opens the dialog that creates a brand in the workspace [businessId]. */
    fun showDialog(businessId: Int, fragmentManager: FragmentManager) =
      newInstance(StateType.CREATE, null, businessId).show(fragmentManager, "")

    /**
     * brand_id is only put when brandId is non-null, so the brandId getter can tell a missing id
     * apart from 0.
     */
    fun newInstance(stateType: StateType, brandId: Int?, businessId: Int): CreateBrandDialog {
      return CreateBrandDialog().apply {
        arguments = bundleOf(
          ARG_STATE_TYPE to stateType,
          ARG_BUSINESS_ID to businessId
        ).also { bundle ->
          brandId?.let {
            bundle.putInt(ARG_BRAND_ID, it)
          }
        }
      }
    }
  }

  /**
   * containsKey is needed because getInt returns 0 for a missing key. For example,
   * newInstance(CREATE, null, 7) yields null here, while newInstance(UPDATE, 0, 7) yields 0.
   */
  val brandId: Int?
    get() {
      val bundle = requireArguments()
      return if(bundle.containsKey(ARG_BRAND_ID))
        bundle.getInt(ARG_BRAND_ID)
      else null
    }

  /**
   * bundleOf stores the enum as a Serializable, so it is read back with getSerializable and cast.
   * Arguments without a state type would make the cast throw.
   */
  val stateType: StateType
    get() {
      return requireArguments().getSerializable(ARG_STATE_TYPE) as StateType
    }

}
