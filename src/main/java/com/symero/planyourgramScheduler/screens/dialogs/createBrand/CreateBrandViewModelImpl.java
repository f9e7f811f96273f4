/*
 * Holds the create-brand dialog's form state along with the LiveData and one-shot events the
 * dialog observes, and checks the form with validateForm. Because BrandFormState is immutable,
 * formState changes only by replacing the whole object. validateForm reads formState and returns
 * resource ids for the name and industry errors, with null where a field is fine.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

import androidx.lifecycle.MutableLiveData;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;
import kotlin.jvm.internal.Intrinsics;

public final class CreateBrandViewModelImpl extends CreateBrandViewModel {
     public final DataSource repository;

        /**
         * Not final: because BrandFormState is immutable, a change means assigning a new instance,
         * for example one built by copy$default.
         */
        public BrandFormState formState;

        // LiveData
        public final MutableLiveData<String> mutableBrandName = new MutableLiveData<>();
        public final SingleLiveEvent<Integer> createBrandEvent = new SingleLiveEvent<>();
        public final MutableLiveData<String> mutableIndustry = new MutableLiveData<>();
        public final MutableLiveData<String> mutableTeamMembers = new MutableLiveData<>();
        public final SingleLiveEvent<Object> closeEvent = new SingleLiveEvent<>();
        public final MutableLiveData<Integer> mutableNameError = new MutableLiveData<>();
        public final MutableLiveData<Integer> mutableIndustryError = new MutableLiveData<>();
        public final MutableLiveData<String> mutableTitle = new MutableLiveData<>();
        public final MutableLiveData mutableButtonText = new MutableLiveData();
        public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
        // The messages of a failed request, the default team size's signal and the dialog's navigation.
        public final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();
        public final SingleLiveEvent<Object> teamMemberSelected = new SingleLiveEvent<>();
        public final SingleLiveEvent<CreateBrandNavigationEvent> navigationEvent = new SingleLiveEvent<>();
        public final int requestCode = 1645;

        public final String defaultCategory = "Personal Social Media";

     /**
      * The repository goes to super, which reads its user LiveData, before the null check here
      * runs.
      */
     public CreateBrandViewModelImpl(DataSource repository) {
       super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;

         // Starts with an empty name, no industry and empty members, so validating an untouched
         // form gives both the empty-name error and the industry error.
         this.formState = new BrandFormState("", null, "");
    }

    // Collects the error messages for the current form: empty or too long name, missing industry
    public static final BrandValidationResult validateForm(CreateBrandViewModelImpl viewModel) {
        // Starts with no errors; each check below replaces one field and keeps the other through
        // the mask.
        BrandValidationResult result = new BrandValidationResult(null, null);
        // An empty name and a too-long name cannot both occur, so at most one name error is set;
        // mask 2 keeps the industry error as it is.
        if (viewModel.formState.brandName.length() == 0) {
            result = BrandValidationResult.copy$default(result, R.string.fill_in_this_field, null, 2);
        }
        // Length counts UTF-16 chars, so 31 characters fails while exactly 30 passes.
        if (viewModel.formState.brandName.length() > 30) {
            result = BrandValidationResult.copy$default(result, R.string.brand_name_limit, null, 2);
        }
        // Mask 1 keeps the name error found above. Example: an empty name with no industry gives
        // (fill_in_this_field, brand_industry_error), and a 31-char name with an industry gives
        // (brand_name_limit, null).
        return viewModel.formState.selectedIndustry == null
                ? BrandValidationResult.copy$default(result, null, Integer.valueOf(R.string.brand_industry_error), 1)
                : result;
    }
}
