/*
 * Holds the editable inputs of a property valuation (category, parcel and living area, rooms,
 * build year) and the buyer's yearly income and equity. It keeps each field's text value, slider
 * progress and clamped value in step, and derives loan-to-value and affordability bands from the
 * fetched appraisal. Values arrive through applyEstimateResponse or applySavedEstimate, which load
 * the category's limits from AppConfig before setting any field. User edits pass through
 * text-changed callbacks, then focus-loss or editor actions that clamp the value and mark its
 * field in the shared EstimateUiState. When that state reports incomplete, a delayed task posts a
 * price request, and results and errors return through EstimateListener. setConfig, setListener
 * and initializeUiState must run before any handler fires, because most paths use config, listener
 * and the registered field states.
 */
package ch.telvoro.ui.estimate;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.BaseObservable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ch.telvoro.casacheck.R;
import ch.telvoro.mortgage.AppConfig;
import ch.telvoro.mortgage.EstimateResult;
import ch.telvoro.mortgage.MapCameraState;
import ch.telvoro.mortgage.PropertyInfo;
import ch.telvoro.mortgage.RealEstateDetails;
import ch.telvoro.mortgage.SelectedAddress;
import ch.telvoro.estate.RealEstateExtended;
import ch.telvoro.mortgage.request.RealEstateRequest;
import ch.telvoro.k.b.api.ApiService;
import ch.telvoro.k.b.client.RetrofitClient;
import ch.telvoro.ui.custom_views.CustomSpinner;
import ch.telvoro.utils.app_utils.AppUtils;
import ch.telvoro.utils.app_utils.state.EstimateUiState;

import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * ViewModel responsible for holding the estimate parameters and calculation logic.
 */
public class EstimateViewModel extends BaseObservable implements EstimateUiState.UiStateListener {
    /**
     * Per-field editing and changed status. initializeUiState registers this view model as its
     * callback, so it receives onComplete and onIncomplete.
     */
    private final EstimateUiState uiState = new EstimateUiState();
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the view model. fetchEstimateTask runs there, and its listener calls happen on that
     * thread.
     */
    private final Handler handler = new Handler();

    /**
     * Listener for callbacks from the view model.
     */
    public interface EstimateListener {
        void showCategoryImage(int categoryCode);

        void onInputCommitted(TextView view);

        void showEstimate(RealEstateDetails details);

        /**
         * Receives errors from the report request sent by sendReport.
         */
        void showError(int errorCode);

        /**
         * Receives the body of a 200 response to the report request, just before the ui state is
         * marked saved.
         */
        void showSavedEstimate(RealEstateDetails details);

        /**
         * Receives "netLivingArea", "parcelArea", "rooms", "equity" or "annualIncome" when that
         * field's value was out of range and has been replaced by the maximum.
         */
        void shakeField(String fieldName);

        void showLoading();

        void onAffordabilityRecalculated();

        void hideProgress();

        /**
         * Receives errors from the delayed price request.
         */
        void showErrorCode(int errorCode);
    }

    // View related flags
    private boolean livingAreaFocused = false;
    /**
     * Set by the parcel field's focus listener. While the text field holds focus,
     * onParcelAreaSliderStop skips change tracking and leaves it to focus loss.
     */
    private boolean parcelAreaFocused = false;
    private boolean roomsFocused = false;
    /**
     * Set to false while the rooms slider is dragged. During that time setRoomsProgress also
     * notifies the rooms text, so the typed value follows the thumb.
     */
    private boolean roomsSliderEnabled = true;

    /**
     * Category code: selectHouse sets 5 and selectFlat sets 6. The initial* fields below hold the
     * values from the last load. Comparing against them decides whether a field counts as changed.
     */
    private int selectedOption;
    private int initialOption;
    private int yearBuilt;
    private int initialYear;
    private int initialIncome;
    private int initialEquity;
    private int initialLivingArea;
    private int initialParcelArea;
    private double initialRooms;

    /**
     * Sent unchanged in each price and report request.
     */
    private String country;
    private String realEstateId;
    private String language;
    private String authToken;
    private String priceText;

    // Slider ranges per metric
    private int parcelAreaRange;
    private int livingAreaRange;
    private int roomsRange;
    private int equityRange;
    private int incomeRange;

    /**
     * Limits for the current category, filled by applyEstimateDefaults. Every setter and validator
     * below reads them, so they must be loaded first.
     */
    private int minParcelArea;
    private int maxParcelArea;
    private int minLivingArea;
    private int maxLivingArea;
    private int minRooms;
    private int maxRooms;
    private int minIncome;
    private int maxIncome;
    private int minEquity;
    private int maxEquity;

    /**
     * Each progress or offset equals value minus its minimum. Income and equity are held in
     * thousands, because recalculateEstimate multiplies them by 1000 before computing
     * affordability.
     */
    private int parcelArea;
    private int parcelAreaProgress;
    private int livingArea;
    private int livingAreaProgress;
    private double rooms;
    private int roomsProgress;
    private int annualIncome;
    private int incomeOffset;
    private int equity;
    private int equityOffset;
    private int yearIndex;

    /**
     * View.VISIBLE only while category 5 is selected, otherwise View.GONE.
     */
    private int visibility;
    /**
     * Holds the affordability percentage copied from computeAffordability, not a loan amount.
     */
    private float loanPercent;
    private float loanToValueRatio;
    /**
     * Configured minimum equity share of the price minus own funds. It is negative when the
     * buyer's funds already exceed the requirement.
     */
    private double requiredEquity;
    private EstimateResult estimateResult;

    /**
     * Colour and string resource ids read by data binding.
     */
    private int textColor;
    private int secondOptionTextColor;
    private int ratioColor;
    private int ratioTextRes;
    private int affordabilityColor;
    private int affordabilityTextRes;

    /**
     * True only between a slider's start and stop callbacks.
     */
    private boolean roomsEditing;
    private boolean parcelAreaEditing;
    private boolean livingAreaEditing;
    private boolean annualIncomeEditing;
    private boolean equityEditing;

    // State toggles
    private boolean secondOptionActive;
    private boolean firstOptionActive;

    /**
     * Kept apart from the ui state, which income and equity edits always leave unchanged. They are
     * read only by hasPendingChanges.
     */
    private boolean incomeChanged;
    private boolean equityChanged;

    /**
     * Filled by getYearOptions. The spinner listener indexes it, so it must be filled before a
     * year can be picked.
     */
    private ArrayList<Integer> yearOptions;

    private EstimateListener listener;
    private AppConfig config;

    // Estimate response
    private RealEstateDetails estimate;

    /**
     * Current address shown and sent. savedEstimateLiveData holds the baseline that
     * hasObjectChanges compares against.
     */
    private final MutableLiveData<SelectedAddress> estimateLiveData = new MutableLiveData<>();
    private final MutableLiveData<SelectedAddress> savedEstimateLiveData = new MutableLiveData<>();

    /**
     * Builds the request when the task runs, not when it is scheduled, so edits made during the
     * delay are included. The response is handled by EstimateFetchCallback.
     */
    private final Runnable fetchEstimateTask = () -> {
        listener.showLoading();
        RealEstateRequest details = buildEstimateRequest();
        RetrofitClient.getClient("https://valuation.example/api/mobile/")
                .create(ApiService.class)
                .price(details, getAuthTokenValue())
                .enqueue(new EstimateFetchCallback());
    };

    private void setInitialLivingArea(int area) {
        initialLivingArea = area;
    }

    private void setInitialParcelArea(int area) {
        initialParcelArea = area;
    }

    private void setMaxParcelArea(int area) {
        maxParcelArea = area;
    }

    private void setMinParcelArea(int area) {
        minParcelArea = area;
    }

    private void setVisibility(int value) {
        this.visibility = value;
        notifyPropertyChanged(34);
    }

    private void setMaxRooms(int maxRooms) {
        this.maxRooms = maxRooms;
    }

    private void setMinRooms(int minRooms) {
        this.minRooms = minRooms;
    }

    private void setIncomeRange(int range) {
        incomeRange = range;
    }

    private void setEquityRange(int range) {
        equityRange = range;
    }

    private void setLivingAreaRange(int range) {
        livingAreaRange = range;
    }

    private void setParcelAreaRange(int range) {
        parcelAreaRange = range;
    }

    private void setRoomsRange(int range) {
        roomsRange = range;
    }

    private void setSecondOptionTextColor(int color) {
        secondOptionTextColor = color;
        notifyPropertyChanged(8);
    }

    private int getMaxIncome() {
        return maxIncome;
    }

    private void setAffordabilityColor(int color) {
        affordabilityColor = color;
    }

    private int getMinIncome() {
        return minIncome;
    }

    private void setAffordabilityText(int textRes) {
        affordabilityTextRes = textRes;
    }

    private String getCountry() {
        return country;
    }

    private String getLanguage() {
        return language;
    }

    private int getMaxEquity() {
        return maxEquity;
    }

    private int getMinEquity() {
        return minEquity;
    }

    private int getInitialYear() {
        return initialYear;
    }

    private int getInitialOption() {
        return initialOption;
    }

    private int getInitialLivingArea() {
        return initialLivingArea;
    }

    private int getInitialParcelArea() {
        return initialParcelArea;
    }

    private double getInitialRooms() {
        return initialRooms;
    }

    /**
     * Every number is sent as a string. Rooms goes as a double, for example "3.5". The address
     * comes from the current LiveData value, or "" when none is set.
     */
    private RealEstateRequest buildEstimateRequest() {
        return new RealEstateRequest(String.valueOf(livingArea), String.valueOf(parcelArea), String.valueOf(rooms),
                String.valueOf(getYearBuilt()), String.valueOf(selectedOption), getAddress(), getCountry(),
                getRealEstateId(), getLanguage());
    }

    private String getRealEstateId() {
        return realEstateId;
    }

    /**
     * Same fields as buildEstimateRequest, plus income and equity still in thousands as held here.
     */
    private RealEstateExtended buildEstimateRequestWithTotals() {
        return new RealEstateExtended(String.valueOf(livingArea), String.valueOf(parcelArea), String.valueOf(rooms),
                String.valueOf(getYearBuilt()), String.valueOf(selectedOption), getAddress(), getCountry(),
                getRealEstateId(), getLanguage(), String.valueOf(annualIncome), String.valueOf(equity));
    }

    /**
     * Derives affordability as yearly housing cost over income and loan-to-value as loan over
     * price, both as whole percentages, then picks a colour and text for each. Example with
     * interest 5, ancillary 1, divisor 15: price 1,000,000 and own funds 200,000 give a loan of
     * 800,000 and a ratio of 0.8. Costs are interest 40,000 + ancillary 10,000 + amortization
     * 130,000 / 15 ≈ 8,667. Over an income of 150,000 that is about 0.391, which becomes 39, with
     * a loan-to-value of 80.
     */
    private MapCameraState computeAffordability(MapCameraState state) {
        double price = state.getPrice();
        double ownFunds = state.getEquity();
        double affordability;
        double loanToValue;
        // A zero or negative price sets both percentages to 0 and avoids dividing by it. The bands
        // below then report good.
        if (price > 0.0) {
            int income = state.getIncome();
            double loan = price - ownFunds;
            double interestCosts = config.getInterestsPercent() / 100.0 * loan;
            double ratio = loan / price;
            double ancillaryCosts = config.getAncillaryCostsPercent() / 100.0 * price;
            // Only the part of the loan above 67% of the price is amortized
            double amortization = ratio > 0.67 ? (loan - 0.67 * price) / config.getAmortizationDivisor() : 0.0;
            double incomeShare;
            // With no income the share is 0 rather than a division by zero, so affordability is
            // reported as good.
            if (income != 0) {
                incomeShare = (ancillaryCosts + amortization + interestCosts) / income;
            } else {
                incomeShare = 0.0;
            }
            // Clamped to 0 to 1, so affordability never exceeds 100 and the negative-band check
            // below never applies.
            if (incomeShare > 1.0) {
                incomeShare = 1.0;
            } else if (incomeShare < 0.0) {
                incomeShare = 0.0;
            }
            DecimalFormat format = new DecimalFormat("#.#");
            // Math.round already gives a whole percent. Formatting it with "#.#" and parsing it
            // back keeps it whole: 0.391 gives 39.0.
            affordability = Double.parseDouble(format.format(Math.round(incomeShare * 100.0)));
            // Own funds above the price make the ratio negative, and it is clamped to 0.
            if (ratio > 1.0) {
                ratio = 1.0;
            } else if (ratio < 0.0) {
                ratio = 0.0;
            }
            loanToValue = Double.parseDouble(format.format(Math.round(ratio * 100.0)));
        } else {
            affordability = 0.0;
            loanToValue = 0.0;
        }
        // Computed even for a zero price, where it becomes minus own funds. Example: a 20 percent
        // minimum, price 1,000,000 and own funds 150,000 give 50,000.
        setRequiredEquity(config.getLoanMinimumEquityRequiredPercent() / 100.0 * price - ownFunds);
        // Good at or below the green limit. Fair up to the orange limit only if required equity is
        // within getLoanMortgageAmountFormula. Everything else, including an in-band ratio with
        // too much equity missing, is poor.
        if (loanToValue <= config.getLoanMaxGreenLimitPercent()) {
            setRatioColor(R.color.goodColor);
            setRatioTextRes(R.string.LoanToValue_good);
        } else if (loanToValue > config.getLoanMaxGreenLimitPercent()
                && loanToValue <= config.getLoanMaxOrangeLimitPercent()
                && requiredEquity <= config.getLoanMortgageAmountFormula()) {
            setRatioColor(R.color.fairColor);
            setRatioTextRes(R.string.LoanToValue_medium);
        } else {
            setRatioColor(R.color.poorColor);
            setRatioTextRes(R.string.LoanToValue_poor);
        }
        int affordabilityText;
        // Good up to the yellow limit, fair up to the red limit, poor above it.
        if (affordability >= 0.0 && affordability <= config.getAffordabilityYellowLimit()) {
            setAffordabilityColor(R.color.goodColor);
            affordabilityText = R.string.Affordability_good;
        } else if (affordability > config.getAffordabilityYellowLimit()
                && affordability <= config.getAffordabilityRedLimit()) {
            setAffordabilityColor(R.color.fairColor);
            affordabilityText = R.string.Affordability_medium;
        } else {
            setAffordabilityColor(R.color.poorColor);
            affordabilityText = R.string.Affordability_poor;
        }
        setAffordabilityText(affordabilityText);
        // The gauges show the same band limits the colours above were picked with.
        estimateResult = new EstimateResult(config.getLoanMaxGreenLimitPercent(), config.getLoanMaxOrangeLimitPercent(),
                config.getAffordabilityYellowLimit(), config.getAffordabilityRedLimit(), config.getLoanMortgageAmountFormula());
        // Notified only after every colour, text and limit is set, so bound views read one
        // consistent state.
        notifyPropertyChanged(23);
        notifyPropertyChanged(18);
        notifyPropertyChanged(22);
        notifyPropertyChanged(13);
        notifyPropertyChanged(24);
        // The result goes back into the passed state, which recalculateEstimate reads afterwards.
        state.setAffordability((float) affordability);
        state.setLoanToValue((float) loanToValue);
        return state;
    }

    private EstimateUiState getUiState() {
        return uiState;
    }

    // Rounds a room count to whole or half rooms
    private static double roundToHalf(double value) {
        int wholePart = (int) (Math.floor(value) * 10);
        int fractionalPart = (int) (10 * value);
        float rounded = wholePart / 10f;
        fractionalPart -= wholePart;
        float fraction = fractionalPart / 10f;
        if (fraction >= 0.8) {
            rounded += 1f;
        } else if (fraction >= 0.3 && fraction <= 0.7) {
            rounded += 0.5;
        }
        return rounded;
    }

    private void setAnnualIncomeEditing(boolean editing) {
        annualIncomeEditing = editing;
        notifyPropertyChanged(25);
    }

    private String getAuthTokenValue() {
        return authToken;
    }

    private void setRequiredEquity(double value) {
        requiredEquity = value;
    }

    /**
     * Mutates the current value in place without setValue, so LiveData observers are not notified.
     * Nothing happens while no address is set.
     */
    private void setLongAddressText(String value) {
        if (estimateLiveData.getValue() != null) {
            estimateLiveData.getValue().setLongAddress(value);
        }
    }

    /**
     * Active options get white text. Each option keeps its own colour field.
     */
    private void setFirstOptionActive(boolean active) {
        firstOptionActive = active;
        setTextColor(active ? R.color.colorWhite : R.color.textColor);
        notifyPropertyChanged(15);
    }

    /**
     * Loads the selected category's limits, then derives each range from them. It must run before
     * any area or rooms value is set, because setters and progress maths read these limits.
     */
    private void applyEstimateDefaults() {
        getUiState().setSelectedOption(selectedOption);
        int maxRoomsValue;
        if (selectedOption == 5) {
            // For house
            setMinParcelArea(config.getMinSurfaceGroundHouse());
            setMaxParcelArea(config.getMaxSurfaceGroundHouse());
            setMinLivingArea(config.getMinSurfaceLivingHouse());
            setMaxLivingArea(config.getMaxSurfaceLivingHouse());
            setMinRooms(config.getMinRoomNbHouse());
            maxRoomsValue = config.getMaxRoomNbHouse();
        } else {
            // For flats
            setMinParcelArea(config.getMinSurfaceGroundHouse());
            setMaxParcelArea(config.getMaxSurfaceGroundHouse());
            setMinLivingArea(config.getMinSurfaceLivingFlat());
            setMaxLivingArea(config.getMaxSurfaceLivingFlat());
            setMinRooms(config.getMinRoomNbFlat());
            maxRoomsValue = config.getMaxRoomNbFlat();
        }
        // Rooms range example: 1 to 8 rooms gives (8 - 1) * 8 = 56 slider steps, so a progress of
        // 8 moves one room.
        setMaxRooms(maxRoomsValue);
        setMinIncome(config.getYearlyRevenueMin());
        setMaxIncome(config.getYearlyRevenueMax());
        setMinEquity(config.getOwnCapitalMin());
        setMaxEquity(config.getOwnCapitalMax());

        // Max - Min slider range per metric
        setParcelAreaRange(getMaxParcelArea() - getMinParcelArea());
        setLivingAreaRange(getMaxLivingArea() - getMinLivingArea());
        setRoomsRange((getMaxRooms() - getMinRooms()) * getMaxRooms());
        setEquityRange(getMaxEquity() - getMinEquity());
        setIncomeRange(getMaxIncome() - getMinIncome());
    }

    private void setInitialRooms(double initalRooms) {
        this.initialRooms = initalRooms;
    }

    private void setCountry(String country) {
        this.country = country;
    }

    private void setEquityEditing(boolean editing) {
        equityEditing = editing;
        notifyPropertyChanged(36);
    }

    /**
     * Mirrors the category from a load onto the two toggle buttons, with 5 as the second option.
     */
    private void updateOptionSelection() {
        if (selectedOption == 5) {
            setSecondOptionActive(true);
            setFirstOptionActive(false);
        } else {
            setFirstOptionActive(true);
            setSecondOptionActive(false);
        }
    }

    private void setLanguage(String language) {
        this.language = language;
    }

    private void setLivingAreaEditing(boolean value) {
        livingAreaEditing = value;
        notifyPropertyChanged(28);
    }

    /**
     * Requires a loaded estimate for its appraisal. Income and equity are scaled from thousands,
     * so 120 becomes 120,000. The computed percentages are then copied to the bound gauge fields
     * before the listener is told.
     */
    private void recalculateEstimate() {
        MapCameraState state = new MapCameraState();
        state.setPrice(estimate.getAppraisal());
        state.setIncome(annualIncome * 1000);
        state.setEquity(equity * 1000);
        computeAffordability(state);
        setLoanPercent(state.getAffordability());
        setLoanToValueRatio(state.getLoanToValue());
        listener.onAffordabilityRecalculated();
    }

    private void setRealEstateId(String realEstateId) {
        this.realEstateId = realEstateId;
    }

    private void setParcelAreaEditing(boolean value) {
        parcelAreaEditing = value;
        notifyPropertyChanged(16);
    }

    private void setShortAddressText(String value) {
        if (estimateLiveData.getValue() != null) {
            estimateLiveData.getValue().setShortAddress(value);
        }
    }

    private void setRoomsEditing(boolean editing) {
        roomsEditing = editing;
        notifyPropertyChanged(21);
    }

    /**
     * Mirror of setFirstOptionActive for the second toggle.
     */
    private void setSecondOptionActive(boolean active) {
        secondOptionActive = active;
        setSecondOptionTextColor(active ? R.color.colorWhite : R.color.textColor);
        notifyPropertyChanged(20);
    }

    private void setMaxIncome(int maxIncome) {
        this.maxIncome = maxIncome;
    }

    private void setMinIncome(int minIncome) {
        this.minIncome = minIncome;
    }

    private void setYearBuilt(int value) {
        yearBuilt = value;
    }

    private void setSelectedOption(int value) {
        selectedOption = value;
    }

    private void setTextColor(int value) {
        this.textColor = value;
        notifyPropertyChanged(12);
    }

    private void setMaxEquity(int maxEquity) {
        this.maxEquity = maxEquity;
    }

    private void setMinEquity(int minEquity) {
        this.minEquity = minEquity;
    }

    private void setRatioColor(int color) {
        ratioColor = color;
    }

    private void setRatioTextRes(int value) {
        ratioTextRes = value;
    }

    private void setMaxLivingArea(int maxLivingArea) {
        this.maxLivingArea = maxLivingArea;
    }

    private void setMinLivingArea(int minLivingArea) {
        this.minLivingArea = minLivingArea;
    }

    private void setInitialIncome(int initalIncome) {
        this.initialIncome = initalIncome;
    }

    private void setInitialYear(int initalYear) {
        this.initialYear = initalYear;
    }

    private void setInitialOption(int initalOption) {
        this.initialOption = initalOption;
    }

    private void setInitialEquity(int initalEquity) {
        this.initialEquity = initalEquity;
    }

    public int getMaxLivingArea() {
        return maxLivingArea;
    }

    /**
     * Each slider start marks its field as being edited in the ui state and raises the editing
     * flag bound to the view. The matching stop lowers the flag and decides whether the field
     * changed.
     */
    public void onParcelAreaSliderStart() {
        getUiState().getParcelAreaState().startEditing();
        setParcelAreaEditing(true);
    }

    public int getMinLivingArea() {
        return minLivingArea;
    }

    /**
     * Skipped while the parcel text field has focus, because its focus-loss handler makes the same
     * check. Returning to the loaded value re-runs checkChanges so the overall state can be
     * re-evaluated.
     */
    public void onParcelAreaSliderStop() {
        setParcelAreaEditing(false);
        if (!parcelAreaFocused) {
            if (getInitialParcelArea() != parcelArea) {
                getUiState().getParcelAreaState().setChanged();
            } else {
                getUiState().getParcelAreaState().setUnchanged();
                getUiState().checkChanges();
            }
        }
    }

    public int getLivingArea() {
        return livingArea;
    }

    /**
     * Clears any editing state first, then switches to category 5 and shows the parcel section.
     * The field counts as changed only when it differs from the loaded category.
     */
    public void selectHouse() {
        getUiState().clearEditing();
        setSelectedOption(5);
        setVisibility(View.VISIBLE);
        setSecondOptionActive(true);
        setFirstOptionActive(false);
        getUiState().setSelectedOption(selectedOption);
        if (getInitialOption() != selectedOption) {
            getUiState().getPropertyTypeState().setChanged();
        } else {
            getUiState().getPropertyTypeState().setUnchanged();
            getUiState().checkChanges();
        }
        notifyPropertyChanged(37);
        listener.showCategoryImage(selectedOption);
    }

    /**
     * Commits on Enter, Done, Next or an unknown key code. An empty value (-1) or one outside the
     * limits is replaced by the maximum, not the nearest bound: with limits 20 to 500, both 800
     * and 5 become 500. Returning false leaves the key event to the default handling.
     */
    public TextView.OnEditorActionListener onLivingAreaEditorAction() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    if (livingArea == -1
                            || livingArea < getMinLivingArea()
                            || livingArea > getMaxLivingArea()) {
                        livingArea = getMaxLivingArea();
                        notifyPropertyChanged(7);
                        listener.shakeField("netLivingArea");
                    }
                    if (getInitialLivingArea() != livingArea) {
                        getUiState().getLivingAreaState().setChanged();
                    } else {
                        getUiState().getLivingAreaState().setUnchanged();
                        getUiState().checkChanges();
                    }
                    // Clearing focus runs the focus-loss handler, which then finds the value
                    // already in range.
                    v.clearFocus();
                    listener.onInputCommitted(v);
                }
                return false;
            }
        };
    }

    void refreshUiState() {
        getUiState().checkChanges();
    }

    /**
     * Focus gain starts editing. Focus loss applies the same clamping and change check as the
     * editor action. The focused flag is updated last, so slider stops read it from then on.
     */
    public View.OnFocusChangeListener onLivingAreaFocusChange() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getUiState().getLivingAreaState().startEditing();
                } else {
                    if (livingArea == -1
                            || livingArea < getMinLivingArea()
                            || livingArea > getMaxLivingArea()) {
                        livingArea = getMaxLivingArea();
                        notifyPropertyChanged(7);
                        listener.shakeField("netLivingArea");
                    }
                    if (getInitialLivingArea() != livingArea) {
                        getUiState().getLivingAreaState().setChanged();
                    } else {
                        getUiState().getLivingAreaState().setUnchanged();
                        getUiState().checkChanges();
                    }
                }
                livingAreaFocused = hasFocus;
            }
        };
    }

    void markChangesSaved() {
        getUiState().markSaved();
    }

    public int getLivingAreaProgress() {
        return livingAreaProgress;
    }

    /**
     * Disabling the flag makes setRoomsProgress push each rounded value to the rooms text during
     * the drag.
     */
    public void onRoomsSliderStart() {
        roomsSliderEnabled = false;
        getUiState().getRoomsState().startEditing();
        setRoomsEditing(true);
    }

    public boolean isLivingAreaEditing() {
        return livingAreaEditing;
    }

    /**
     * Counted as unchanged when the rooms text field has focus, as well as when the value matches
     * the loaded one.
     */
    public void onRoomsSliderStop() {
        setRoomsEditing(false);
        roomsSliderEnabled = true;
        // if initialRooms != rooms => changed
        if (getInitialRooms() == rooms || roomsFocused) {
            getUiState().getRoomsState().setUnchanged();
            getUiState().checkChanges();
        } else {
            getUiState().getRoomsState().setChanged();
        }
    }

    /**
     * Baseline address, not the current one.
     */
    public MutableLiveData<SelectedAddress> getInitialEstimateLiveData() {
        return savedEstimateLiveData;
    }

    /**
     * Cancels a pending task before posting, so repeated calls within the delay send a single
     * request. The delay is a config string in seconds: "2" waits 2000 ms, and a non-numeric
     * string throws NumberFormatException.
     */
    void scheduleEstimateRequest() {
        // A change reported twice before the delay ends (the changed address on return, then the
        // check in onResume) fetches once.
        handler.removeCallbacks(fetchEstimateTask);
        // Post a delayed task to fetch the latest estimate
        handler.postDelayed(fetchEstimateTask,
                Integer.parseInt(config.getReappraiseDelayInSeconds()) * 1000);
    }

    /**
     * Equity never marks the ui state changed. Committing it only recomputes affordability
     * locally, with out-of-range or empty values replaced by the maximum.
     */
    public TextView.OnEditorActionListener onEquityEditorAction() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    getUiState().getEquityState().setUnchanged();
                    if (equity == -1
                            || equity < getMinEquity()
                            || equity > getMaxEquity()) {
                        equity = getMaxEquity();
                        notifyPropertyChanged(11);
                        listener.shakeField("equity");
                    }
                    recalculateEstimate();
                    v.clearFocus();
                    listener.onInputCommitted(v);
                }
                return false;
            }
        };
    }

    /**
     * Sends the full values including income and equity. EstimateSubmitCallback marks the ui state
     * saved on a 200 response.
     */
    void sendReport() {
        RetrofitClient.getClient("https://valuation.example/api/mobile/")
                .create(ApiService.class)
                .reportPrice(buildEstimateRequestWithTotals(), getAuthTokenValue())
                .enqueue(new EstimateSubmitCallback());
    }

    /**
     * Focus loss clamps like the editor action, re-runs checkChanges and recomputes affordability.
     */
    public View.OnFocusChangeListener onEquityFocusChange() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getUiState().getEquityState().startEditing();
                } else {
                    if (equity == -1
                            || equity < getMinEquity()
                            || equity > getMaxEquity()) {
                        equity = getMaxEquity();
                        notifyPropertyChanged(11);
                        listener.shakeField("equity");
                    }
                    getUiState().getEquityState().setUnchanged();
                    getUiState().checkChanges();
                    recalculateEstimate();
                }
            }
        };
    }

    /**
     * Builds a long label "street, zip town" and a short one: the street alone, or "zip town" when
     * the street is blank. Example: street "Main 1", zip "8001", town "Zurich" give "Main 1, 8001
     * Zurich" and "Main 1". Without a street, both read "8001 Zurich". The current coordinates are
     * kept, and the label is published as both baseline and current.
     */
    void buildAddressLabel() {
        String addr = estimate.getStreet();
        String zip = estimate.getZipCode();
        String city = estimate.getTown();

        String longAddr = "";
        if (!addr.trim().isEmpty()) {
            longAddr += addr;
        }
        if (!zip.trim().isEmpty()) {
            if (!longAddr.trim().isEmpty()) {
                longAddr += ", ";
            }
            longAddr += zip;
        }
        if (!city.isEmpty()) {
            if (!longAddr.trim().isEmpty()) {
                longAddr += " ";
            }
            longAddr = longAddr + city;
        }
        String shortAddr = "";
        if (!addr.trim().isEmpty()) {
            shortAddr = shortAddr + addr;
        } else {
            if (!zip.isEmpty()) {
                shortAddr = shortAddr + zip + " ";
            }
            if (!city.isEmpty()) {
                shortAddr = shortAddr + city;
            }
        }
        SelectedAddress selectedAddress = new SelectedAddress(longAddr, shortAddr, getAddressLatLng());
        publishInitialEstimate(selectedAddress);
        publishAddress(selectedAddress);
    }

    public int getMaxParcelArea() {
        return maxParcelArea;
    }

    void markAddressChanged() {
        getUiState().getAddressState().setChanged();
    }

    public int getMinParcelArea() {
        return minParcelArea;
    }

    void resetUiState() {
        getUiState().clearEditing();
    }

    public int getParcelArea() {
        return parcelArea;
    }

    /**
     * Accepts Enter, Done or an unknown key code, but not Next. It otherwise clamps and tracks
     * changes like the living-area handler.
     */
    public TextView.OnEditorActionListener onParcelEditorAction() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    if (parcelArea == -1 || parcelArea < minParcelArea || parcelArea > getMaxParcelArea()) {
                        parcelArea = getMaxParcelArea();
                        notifyPropertyChanged(37);
                        listener.shakeField("parcelArea");
                    }
                    if (getInitialParcelArea() != parcelArea) {
                        getUiState().getParcelAreaState().setChanged();
                    } else {
                        getUiState().getParcelAreaState().setUnchanged();
                        getUiState().checkChanges();
                    }
                    v.clearFocus();
                    listener.onInputCommitted(v);
                }
                return false;
            }
        };
    }

    public View.OnFocusChangeListener onParcelAreaFocusChange() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getUiState().getParcelAreaState().startEditing();
                } else {
                    if (parcelArea == -1
                            || parcelArea < getMinParcelArea()
                            || parcelArea > getMaxParcelArea()) {
                        parcelArea = getMaxParcelArea();
                        notifyPropertyChanged(37);
                        listener.shakeField("parcelArea");
                    }
                    if (getInitialParcelArea() != parcelArea) {
                        getUiState().getParcelAreaState().setChanged();
                    } else {
                        getUiState().getParcelAreaState().setUnchanged();
                        getUiState().checkChanges();
                    }
                }
                parcelAreaFocused = hasFocus;
            }
        };
    }

    public int getParcelAreaProgress() {
        return parcelAreaProgress;
    }

    public boolean isParcelAreaEditing() {
        return parcelAreaEditing;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getMaxRooms() {
        return maxRooms;
    }

    public int getMinRooms() {
        return minRooms;
    }

    public double getRooms() {
        return rooms;
    }

    /**
     * rooms is already rounded to halves by onRoomsTextChanged, so only the range needs checking
     * here.
     */
    public TextView.OnEditorActionListener onRoomsEditorAction() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    if (rooms == -1
                            || rooms < getMinRooms()
                            || rooms > getMaxRooms()) {
                        rooms = getMaxRooms();
                        notifyPropertyChanged(3);
                        listener.shakeField("rooms");
                    }
                    if (getInitialRooms() != rooms) {
                        getUiState().getRoomsState().setChanged();
                    } else {
                        getUiState().getRoomsState().setUnchanged();
                        getUiState().checkChanges();
                    }
                    v.clearFocus();
                    listener.onInputCommitted(v);
                }
                return false;
            }
        };
    }

    /**
     * Sets the focused flag before anything else, so a slider stop during focus sees it. On focus
     * loss the typed value is rounded to halves before the range check. -1 survives rounding, so
     * an empty field still trips the check.
     */
    public View.OnFocusChangeListener onRoomsFocusChange() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                roomsFocused = hasFocus;
                if (hasFocus) {
                    getUiState().getRoomsState().startEditing();
                } else {
                    rooms = roundToHalf(rooms);
                    if (rooms == -1 || rooms < getMinRooms() || rooms > getMaxRooms()) {
                        rooms = getMaxRooms();
                        notifyPropertyChanged(3);
                        listener.shakeField("rooms");
                    } else {
                        rooms = roundToHalf(rooms);
                        notifyPropertyChanged(3);
                    }
                    if (getInitialRooms() != rooms) {
                        getUiState().getRoomsState().setChanged();
                    } else {
                        getUiState().getRoomsState().setUnchanged();
                        getUiState().checkChanges();
                    }
                }
            }
        };
    }

    public int getRoomsProgress() {
        return roomsProgress;
    }

    public boolean isRoomsEditing() {
        return roomsEditing;
    }

    public int getIncomeRange() {
        return incomeRange;
    }

    @Override
    public void onComplete() {
        listener.hideProgress();
        handler.removeCallbacks(fetchEstimateTask);
    }

    /**
     * Stores the rounded value but derives progress from the unrounded one. Example with 1 to 10
     * rooms: 3.5 gives (3.5 - 1) * 10 = 25, and 10 gives 90.
     */
    public void setRooms(double value) {
        this.rooms = roundToHalf(value);
        if (this.rooms <= getMaxRooms() && value >= getMinRooms()) {
            roomsProgress = value == getMinRooms() ? 0
                    : value == getMaxRooms() ? (getMaxRooms() - getMinRooms()) * getMaxRooms()
                    : (int) ((value - getMinRooms()) * getMaxRooms());
            notifyPropertyChanged(2);
        }
    }

    /**
     * Mutates the current address in place, so observers are not notified. Ignored when no address
     * is set.
     */
    void notifyMapLocation(double lat, double lng) {
        if (estimateLiveData.getValue() != null) {
            estimateLiveData.getValue().setLatLng(new LatLng(lat, lng));
        }
    }

    public void setLoanToValueRatio(float ratio) {
        loanToValueRatio = ratio;
        notifyPropertyChanged(6);
    }

    /**
     * Reads the navigation arguments twice. A blank short address falls back to the long one for
     * the text update on the previous value. The new SelectedAddress, with the current
     * coordinates, then becomes both baseline and current.
     */
    void restoreFromBundle(Bundle bundle) {
        String longAddress = EstimateFragmentArgs.fromBundle(bundle).getAddress();
        String shortAddr = EstimateFragmentArgs.fromBundle(bundle).getShortAddress();
        setLongAddressText(longAddress);
        if (shortAddr.isEmpty()) {
            setShortAddressText(longAddress);
        } else {
            setShortAddressText(shortAddr);
        }
        SelectedAddress selectedAddress = new SelectedAddress(longAddress, shortAddr, getAddressLatLng());
        publishInitialEstimate(selectedAddress);
        publishAddress(selectedAddress);
    }

    void publishAddress(SelectedAddress result) {
        estimateLiveData.setValue(result);
    }

    /**
     * Applies a fresh server estimate. Its type's defaults load before the areas, because these are
     * clamped to the configured minimum, and progress is the offset from that minimum. It ends by
     * marking the state saved so the loaded values become the baseline.
     */
    void applyEstimateResponse(RealEstateDetails details) {
        this.estimate = details;
        setSelectedOption(details.getCatCode());
        applyEstimateDefaults();
        setInitialOption(details.getCatCode());
        updateOptionSelection();
        setVisibility(getSelectedOption() == 5 ? View.VISIBLE : View.GONE);
        int parcel;
        // Only the lower bound is enforced: a land surface of 0 with a minimum of 100 loads as 100
        // with progress 0.
        if (details.getLandSurface() <= getMinParcelArea()) {
            setParcelArea(getMinParcelArea());
            parcel = getMinParcelArea();
        } else {
            setParcelArea(details.getLandSurface());
            parcel = details.getLandSurface();
        }
        setInitialParcelArea(parcel);
        setParcelAreaProgress(getParcelArea() - getMinParcelArea());
        int living;
        if (details.getSurfaceLiving() <= getMinLivingArea()) {
            setLivingArea(getMinLivingArea());
            living = getMinLivingArea();
        } else {
            setLivingArea(details.getSurfaceLiving());
            living = details.getSurfaceLiving();
        }
        setInitialLivingArea(living);
        setLivingAreaProgress(getLivingArea() - getMinLivingArea());
        setRooms(details.getRoomNb());
        setInitialRooms(details.getRoomNb());
        setYearBuilt(details.getBuildYear());
        setInitialYear(details.getBuildYear());
        // indexOf returns -1 when the build year lies outside 1900 to the current year plus 2, for
        // example 0.
        setYearIndex(getYearOptions().indexOf(getYearBuilt()));
        setCountry(details.getCountry());
        setRealEstateId(details.getRealEstateId());
        setLanguage(AppUtils.getLocaleCantonTag());
        // Income and equity keep their previous values when the response reports 0 or less.
        if (details.getAnnualIncome() > 0) {
            setAnnualIncome(details.getAnnualIncome());
            setInitialIncome(details.getAnnualIncome());
            setIncomeOffset(getAnnualIncome() - getMinIncome());
        }
        if (details.getOwnFunds() > 0) {
            setEquity(details.getOwnFunds());
            setInitialEquity(details.getOwnFunds());
            setEquityOffset(getEquity() - getMinEquity());
        }
        // Recomputed only after every value is set. The current address becomes the baseline, and
        // markSaved runs last so these values count as unchanged.
        recalculateEstimate();
        setPriceText(details.getAppraisalRange());
        publishInitialEstimate(estimateLiveData.getValue());
        getUiState().markSaved();
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    /**
     * Current values and slider positions come from the PropertyInfo getters as named. Baselines
     * come from its nested real estate. Field states are restored from its features list instead
     * of being marked saved.
     */
    void applySavedEstimate(PropertyInfo info) {
        estimate = info.getRealEstate();
        setPriceText(estimate.getAppraisalRange());
        setSelectedOption(info.getLivingSurface());
        applyEstimateDefaults();
        setInitialOption(estimate.getCatCode());
        updateOptionSelection();
        setVisibility(getSelectedOption() == 5 ? View.VISIBLE : View.GONE);
        setParcelArea(info.getRoomCount());
        setInitialParcelArea(estimate.getLandSurface());
        setParcelAreaProgress(info.getParkingCount());
        notifyPropertyChanged(9);
        setLivingArea(info.getFloorCount());
        setInitialLivingArea(estimate.getSurfaceLiving());
        setLivingAreaProgress(info.getBasementArea());
        notifyPropertyChanged(29);
        // Assigned directly, so no rounding or range check applies to these two values.
        rooms = info.getLoanToValue();
        setInitialRooms(estimate.getRoomNb());
        roomsProgress = info.getAppraisalValue();
        notifyPropertyChanged(2);
        setYearBuilt(info.getBathroomCount());
        setInitialYear(estimate.getBuildYear());
        setYearIndex(getYearOptions().indexOf(getYearBuilt()));
        setCountry(estimate.getCountry());
        setRealEstateId(estimate.getRealEstateId());
        setLanguage(AppUtils.getLocaleCantonTag());
        setAnnualIncome(info.getBuildYear());
        setInitialIncome(info.getBuildYear());
        setIncomeOffset(info.getBuildingCondition());
        notifyPropertyChanged(35);
        setEquity(info.getLandSurface());
        setInitialEquity(info.getLandSurface());
        setEquityOffset(info.getAnnualIncome());
        notifyPropertyChanged(31);
        recalculateEstimate();
        getUiState().restoreStates(info.getFeatures());
    }

    public void setListener(EstimateListener listener) {
        this.listener = listener;
    }

    public void onAnnualIncomeTextChanged(CharSequence income) {
        // Empty text becomes the sentinel -1, which validation later replaces by the maximum.
        annualIncome = TextUtils.isEmpty(income) ? -1 : Integer.parseInt(income.toString());
    }

    public void setPriceText(String text) {
        this.priceText = text;
        notifyPropertyChanged(27);
    }

    public int getEquityRange() {
        return equityRange;
    }

    @Override
    public void onIncomplete() {
        // Called by the ui state when it reports changes. Each call restarts the delay for the
        // price request.
        scheduleEstimateRequest();
    }

    public void setLoanPercent(float loanPercent) {
        this.loanPercent = loanPercent;
        notifyPropertyChanged(30);
    }

    /**
     * Progress follows only for values within the limits. Out-of-range values are stored as given
     * until validation clamps them.
     */
    public void setAnnualIncome(int value) {
        annualIncome = value;
        if (value <= getMaxIncome() && value >= getMinIncome()) {
            incomeOffset = value - getMinIncome();
            notifyPropertyChanged(35);
        }
        incomeChanged = value != initialIncome;
    }

    void publishInitialEstimate(SelectedAddress result) {
        savedEstimateLiveData.setValue(result);
    }

    public void onEquityTextChanged(CharSequence equity) {
        this.equity = TextUtils.isEmpty(equity) ? -1 : Integer.parseInt(equity.toString());
    }

    public void setAuthToken(String text) {
        authToken = text;
    }

    public int getLivingAreaRange() {
        return livingAreaRange;
    }

    /**
     * Returns "" while no address is set.
     */
    public String getAddress() {
        return estimateLiveData.getValue() != null ? estimateLiveData.getValue().getLongAddress() : "";
    }

    /**
     * Inverse of the offset mapping: a minimum of 50 and an offset of 30 give an income of 80.
     */
    public void setIncomeOffset(int value) {
        incomeOffset = value;
        annualIncome = value + getMinIncome();
        notifyPropertyChanged(4);
        incomeChanged = annualIncome != initialIncome;
    }

    public void onLivingAreaTextChanged(CharSequence livingArea) {
        this.livingArea = livingArea.toString().isEmpty() ? -1 : Integer.parseInt(livingArea.toString());
    }

    public int getParcelAreaRange() {
        return parcelAreaRange;
    }

    public int getAnnualIncome() {
        return annualIncome;
    }

    public void setYearIndex(int value) {
        yearIndex = value;
        notifyPropertyChanged(32);
    }

    public void onParcelAreaTextChanged(CharSequence parcelArea) {
        this.parcelArea = parcelArea.toString().isEmpty() ? -1 : Integer.parseInt(parcelArea.toString());
    }

    public int getRoomsRange() {
        return roomsRange;
    }

    public TextView.OnEditorActionListener onAnnualIncomeEditorAction() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)) {
                    // Income, like equity, is never marked changed in the ui state. Committing it
                    // recomputes affordability after clamping empty or out-of-range values to the
                    // maximum.
                    getUiState().getIncomeState().setUnchanged();
                    if (annualIncome == -1
                            || annualIncome < getMinIncome()
                            || annualIncome > getMaxIncome()) {
                        annualIncome = getMaxIncome();
                        notifyPropertyChanged(4);
                        listener.shakeField("annualIncome");
                    }
                    recalculateEstimate();
                    v.clearFocus();
                    listener.onInputCommitted(v);
                }
                return false;
            }
        };
    }

    public void setEquity(int value) {
        this.equity = value;
        if (value <= getMaxEquity() && value >= getMinEquity()) {
            equityOffset = value - getMinEquity();
            notifyPropertyChanged(31);
        }
        equityChanged = value != initialEquity;
    }

    public void onRoomsTextChanged(CharSequence rooms) {
        try {
            // Parse failures, including empty text, become the sentinel -1.
            this.rooms = roundToHalf(Double.parseDouble(rooms.toString()));
        } catch (NumberFormatException e) {
            this.rooms = -1.0;
        }
    }

    public String getShortAddress() {
        return estimateLiveData.getValue() != null ? estimateLiveData.getValue().getShortAddress() : "";
    }

    public View.OnFocusChangeListener onAnnualIncomeFocusChange() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    getUiState().getIncomeState().startEditing();
                } else {
                    if (annualIncome == -1
                            || annualIncome < getMinIncome()
                            || annualIncome > getMaxIncome()) {
                        annualIncome = getMaxIncome();
                        notifyPropertyChanged(4);
                        listener.shakeField("annualIncome");
                    }
                    getUiState().getIncomeState().setUnchanged();
                    getUiState().checkChanges();
                    recalculateEstimate();
                }
            }
        };
    }

    public void setEquityOffset(int value) {
        equityOffset = value;
        equity = value + getMinEquity();
        notifyPropertyChanged(11);
        equityChanged = equity != initialEquity;
    }

    public int getSecondOptionTextColor() {
        return secondOptionTextColor;
    }

    public int getIncomeOffset() {
        return incomeOffset;
    }

    /**
     * Progress is updated only for in-range values, but the view is notified either way.
     */
    public void setLivingArea(int value) {
        livingArea = value;
        if (value <= getMaxLivingArea() && value >= getMinLivingArea()) {
            livingAreaProgress = value - getMinLivingArea();
        }
        notifyPropertyChanged(29);
    }

    public float getLoanPercent() {
        return loanPercent;
    }

    /**
     * Inverse mapping: a minimum of 30 and a progress of 70 give a living area of 100.
     */
    public void setLivingAreaProgress(int value) {
        livingAreaProgress = value;
        livingArea = value + getMinLivingArea();
        notifyPropertyChanged(7);
    }

    public boolean isAnnualIncomeEditing() {
        return annualIncomeEditing;
    }

    public int getAffordabilityColor() {
        return affordabilityColor;
    }

    public RealEstateDetails getEstimate() {
        return estimate;
    }

    public void setParcelArea(int value) {
        parcelArea = value;
        if (value <= getMaxParcelArea() && value >= getMinParcelArea()) {
            parcelAreaProgress = value - getMinParcelArea();
        }
        notifyPropertyChanged(9);
    }

    public int getAffordabilityTextRes() {
        return affordabilityTextRes;
    }

    public String getPriceText() {
        String text = this.priceText;
        // Shows "CHF 0" until a price text has been set.
        return text == null ? "CHF 0" : text;
    }

    public void setParcelAreaProgress(int value) {
        parcelAreaProgress = value;
        parcelArea = value + getMinParcelArea();
        notifyPropertyChanged(37);
    }

    /**
     * Rebuilt on each call and stored in the field the spinner listener reads. Years run from the
     * current year plus 2 down to 1900, so index 0 is the latest year.
     */
    ArrayList<Integer> getYearOptions() {
        yearOptions = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int futureYears = currentYear + 2;
        int pastYears = 1900;
        for (int year = pastYears; year <= futureYears; year++) {
            yearOptions.add(year);
        }
        Collections.sort(yearOptions, Collections.reverseOrder());
        return yearOptions;
    }

    int getYearBuilt() {
        return yearBuilt;
    }

    /**
     * Maps progress back to rooms: with 1 to 10 rooms, 45 gives 45 / 10 + 1 = 5.5. The rooms text
     * is notified only during a drag, when the flag is false.
     */
    public void setRoomsProgress(int value) {
        boolean sliderEnabled = this.roomsSliderEnabled;
        this.roomsProgress = value;
        if (sliderEnabled) {
            rooms = (double) value / getMaxRooms() + getMinRooms();
            rooms = roundToHalf(rooms);
        } else {
            rooms = (double) value / getMaxRooms() + getMinRooms();
            rooms = roundToHalf(rooms);
            notifyPropertyChanged(3);
        }
    }

    public CustomSpinner.SpinnerSelectionListener getYearSpinnerListener() {
        return new CustomSpinner.SpinnerSelectionListener() {
            @Override
            public void onOpened() {
                getUiState().getYearBuiltState().startEditing();
            }

            @Override
            public void onItemSelected(androidx.appcompat.widget.AppCompatSpinner spinner) {
                // The position indexes yearOptions, so the spinner must list years in the same
                // descending order.
                yearIndex = spinner.getSelectedItemPosition();
                setYearBuilt(yearOptions.get(yearIndex));
                if (getInitialYear() == getYearBuilt()) {
                    getUiState().getYearBuiltState().setUnchanged();
                    getUiState().checkChanges();
                } else {
                    getUiState().getYearBuiltState().setChanged();
                }
            }
        };
    }

    public int getYearIndex() {
        return yearIndex;
    }

    /**
     * Places an empty address with no coordinates so address reads have a value before any load.
     */
    void ensureInitialEstimate() {
        if (estimateLiveData.getValue() == null) {
            publishAddress(new SelectedAddress("", "", null));
        }
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    /**
     * Registers every tracked field before setting the callback. It must run before any handler
     * asks the ui state for a field state.
     */
    void initializeUiState() {
        getUiState().addParcelArea();
        getUiState().addNetLivingArea();
        getUiState().addRooms();
        getUiState().addBuildYear();
        getUiState().addCatCode();
        getUiState().addAnnualIncome();
        getUiState().addEquity();
        getUiState().addAddress();
        getUiState().setCallback(this);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Only income and equity are checked here. Object fields are covered by hasObjectChanges.
     */
    boolean hasPendingChanges() {
        if (incomeChanged) return true;
        if (equityChanged) return true;
        return false;
    }

    public AppConfig getConfig() {
        return config;
    }

    public boolean isFirstOptionActive() {
        return firstOptionActive;
    }

    public double getRequiredEquity() {
        return requiredEquity;
    }

    public EstimateResult getEstimateResult() {
        return estimateResult;
    }

    /**
     * Rooms are compared as exact doubles, which works because they are rounded to halves. The
     * address check requires a published baseline, which buildAddressLabel, restoreFromBundle and
     * applyEstimateResponse provide.
     */
    boolean hasObjectChanges() {
        return initialParcelArea != parcelArea
                || initialLivingArea != livingArea
                || initialRooms != rooms
                || initialYear != yearBuilt
                || initialOption != selectedOption
                || !savedEstimateLiveData.getValue().equals(estimateLiveData.getValue());
    }

    public int getEquity() {
        return equity;
    }

    public boolean isSecondOptionActive() {
        return secondOptionActive;
    }

    public int getEquityOffset() {
        return equityOffset;
    }

    public boolean isEquityEditing() {
        return equityEditing;
    }

    void onStartCheckEdits() {
        uiState.checkChanges();
    }

    public MutableLiveData<SelectedAddress> getEstimateLiveData() {
        return estimateLiveData;
    }

    public void onAnnualIncomeSliderStart() {
        getUiState().getIncomeState().startEditing();
        setAnnualIncomeEditing(true);
    }

    /**
     * Builds the text as it would read after the edit and accepts it only if it matches: a whole
     * number without a leading zero of up to 12 digits, optionally followed by "." or "," and at
     * most one digit. Example: "12,5" passes, but "12,55" and a leading "0" are refused. A refused
     * insertion returns "", and a refused deletion returns the removed span so the deletion is
     * undone. Returning null keeps the edit as typed.
     */
    public InputFilter getMoneyFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder builder = new StringBuilder(dest);
                builder.replace(dstart, dend, charSequence.subSequence(start, end).toString());
                String regex = "(([1-9])([0-9]{0,11})?)?([.,][0-9]?)?";
                if (!builder.toString().matches(regex)) {
                    if (charSequence.length() == 0)
                        return dest.subSequence(dstart, dend);
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * Affordability is recomputed on release, not during the drag.
     */
    public void onAnnualIncomeSliderStop() {
        setAnnualIncomeEditing(false);
        recalculateEstimate();
        getUiState().getIncomeState().setUnchanged();
        getUiState().checkChanges();
    }

    /**
     * Returns the coordinates 0, 0 while no address is set.
     */
    LatLng getAddressLatLng() {
        return estimateLiveData.getValue() != null ? estimateLiveData.getValue().getLatLng() : new LatLng(0.0, 0.0);
    }

    /**
     * Clears editing, switches to category 6 and hides the parcel section. The field counts as
     * changed only when it differs from the loaded category.
     */
    public void selectFlat() {
        getUiState().clearEditing();
        setSelectedOption(6);
        setVisibility(View.GONE);
        setFirstOptionActive(true);
        setSecondOptionActive(false);
        getUiState().setSelectedOption(selectedOption);
        if (getInitialOption() != selectedOption) {
            getUiState().getPropertyTypeState().setChanged();
        } else {
            getUiState().getPropertyTypeState().setUnchanged();
            getUiState().checkChanges();
        }
        listener.showCategoryImage(selectedOption);
    }

    public float getLoanToValueRatio() {
        return loanToValueRatio;
    }

    public void onEquitySliderStart() {
        getUiState().getEquityState().startEditing();
        setEquityEditing(true);
    }

    public int getRatioColor() {
        return ratioColor;
    }

    public void onEquitySliderStop() {
        setEquityEditing(false);
        recalculateEstimate();
        getUiState().getEquityState().setUnchanged();
        getUiState().checkChanges();
    }

    public int getRatioTextRes() {
        return ratioTextRes;
    }

    public void onLivingAreaSliderStart() {
        getUiState().getLivingAreaState().startEditing();
        setLivingAreaEditing(true);
    }

    List<String> getChangedFields() {
        // Delegates to the ui state's list of field states.
        return getUiState().getFieldStates();
    }

    /**
     * Skipped while the living-area text field has focus, because its focus-loss handler decides
     * instead.
     */
    public void onLivingAreaSliderStop() {
        setLivingAreaEditing(false);
        if (!livingAreaFocused) {
            if (getInitialLivingArea() != livingArea) {
                getUiState().getLivingAreaState().setChanged();
            } else {
                getUiState().getLivingAreaState().setUnchanged();
                getUiState().checkChanges();
            }
        }
    }

    /**
     * Handles the report request. Only status 200 counts as success. Any other status goes to
     * showError, and a failed call passes the code 1.
     */
    private class EstimateSubmitCallback implements retrofit2.Callback<RealEstateDetails> {
        @Override
        public void onResponse(retrofit2.Call<RealEstateDetails> call, retrofit2.Response<RealEstateDetails> response) {
            int statusCode = response.code();
            if (statusCode == 200) {
                // Success
                listener.showSavedEstimate(response.body());
                getUiState().markSaved();
            } else {
                listener.showError(statusCode);
            }
        }

        @Override
        public void onFailure(retrofit2.Call<RealEstateDetails> call, Throwable t) {
            // Unable to reach service
            listener.showError(1);
        }
    }

    /**
     * Handles the delayed price request. A 200 body goes to showEstimate. Other statuses, or the
     * code 1 for a failed call, go to showErrorCode.
     */
    private class EstimateFetchCallback implements retrofit2.Callback<RealEstateDetails> {
        @Override
        public void onResponse(retrofit2.Call<RealEstateDetails> call, retrofit2.Response<RealEstateDetails> response) {
            int statusCode = response.code();
            if (statusCode == 200) {
                // Success
                listener.showEstimate(response.body());
            } else {
                listener.showErrorCode(statusCode);
            }
        }

        @Override
        public void onFailure(retrofit2.Call<RealEstateDetails> call, Throwable t) {
            listener.showErrorCode(1);
        }
    }
}
