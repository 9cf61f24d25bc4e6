/*
 * Holds the app's remote configuration as one object mapped by Gson from JSON, where each
 * SerializedName string, not the Java field name, is the key the JSON must carry. Callers read
 * settings only through getters, several of which return the stored String, Long or List directly,
 * so null reaches them when a key is absent. Localized texts and links come as DE, FR and IT
 * triples, and the caller picks one per language. toString dumps most settings for logging and is
 * the only place a few getter-less fields surface.
 */
package ch.telvoro.mortgage;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * With no constructor, setter or field initializer, a plain new AppConfig() has every number at
 * zero, every boolean false and every String, Long and List at null; any other values come from
 * deserialization.
 */
public class AppConfig {

    // <editor-fold desc="VARIABLES">

    @SerializedName("ancillaryCostsPercent") private int ancillaryCostsPercent;
    /**
     * Left at 0 when the key is absent, so a caller dividing by it must guard against zero: an int
     * division by 0 throws ArithmeticException, while a double division yields infinity.
     */
    @SerializedName("amortizationDivisor") private int amortizationDivisor;
    @SerializedName("interestsPercent") private int interestsPercent;
    @SerializedName("loanMinimumEquityRequiredPercent") private double loanMinimumEquityRequiredPercent;
    @SerializedName("loanMortgageAmountFormula") private double loanMortgageAmountFormula;
    /**
     * The green and orange limits are independent doubles; nothing here enforces that one lies
     * below the other, so their order rests on the JSON content.
     */
    @SerializedName("loanMaxGreenLimitPercent") private double loanMaxGreenLimitPercent;
    @SerializedName("loanMaxOrangeLimitPercent") private double loanMaxOrangeLimitPercent;
    /**
     * An absent key leaves 0 retries rather than any fallback count.
     */
    @SerializedName("otpRetryCount") private int otpRetryCount;

    /**
     * House bounds are min/max pairs for living surface, ground surface and room count; no check
     * ensures min <= max, so a JSON swap of the two reaches callers unchanged.
     */
    @SerializedName("minSurfaceLivingHouse") private int minSurfaceLivingHouse;
    @SerializedName("maxSurfaceLivingHouse") private int maxSurfaceLivingHouse;
    @SerializedName("minSurfaceGroundHouse") private int minSurfaceGroundHouse;
    @SerializedName("maxSurfaceGroundHouse") private int maxSurfaceGroundHouse;
    @SerializedName("minRoomNbHouse") private int minRoomNbHouse;
    @SerializedName("maxRoomNbHouse") private int maxRoomNbHouse;
    /**
     * Boxed Long, unlike the int bounds beside it: an absent key leaves null, not 0; it has no
     * getter and appears only in toString, where null prints as the text null.
     */
    @SerializedName("minBuildYearHouse") private Long minBuildYearHouse;

    /**
     * Flats get living-surface and room bounds but, unlike houses, no ground-surface pair.
     */
    @SerializedName("minSurfaceLivingFlat") private int minSurfaceLivingFlat;
    @SerializedName("maxSurfaceLivingFlat") private int maxSurfaceLivingFlat;
    @SerializedName("minRoomNbFlat") private int minRoomNbFlat;
    @SerializedName("maxRoomNbFlat") private int maxRoomNbFlat;
    /**
     * Same boxed form as minBuildYearHouse: null when absent and visible only through toString.
     */
    @SerializedName("minBuildYearFlat") private Long minBuildYearFlat;

    /**
     * Both delays arrive as text, so a caller must convert them, for example with Long.parseLong,
     * and handle null or non-numeric values that would make that conversion throw.
     */
    @SerializedName("reappraiseDelayInSeconds") private String reappraiseDelayInSeconds;
    @SerializedName("alertDismissDelayInSeconds") private String alertDismissDelayInSeconds;
    /**
     * Kept as text with no format check in this class.
     */
    @SerializedName("contactUsEmail") private String contactUsEmail;
    /**
     * Plain int, so an absent key reads as version 0.
     */
    @SerializedName("forceUpdateMinVersion") private int forceUpdateMinVersion;

    /**
     * Length limits are plain ints; an absent key gives 0, which a caller applying the limit
     * literally would treat as allowing no characters.
     */
    @SerializedName("registrationFirstNameMaxLength") private int registrationFirstNameMaxLength;
    @SerializedName("registrationLastNameMaxLength") private int registrationLastNameMaxLength;
    /**
     * Boxed Long, so an absent key leaves null; unboxing the result of getDelay into a long then
     * throws NullPointerException.
     */
    @SerializedName("delay") private Long delay;
    @SerializedName("registrationEmailMaxLength") private int registrationEmailMaxLength;
    /**
     * Float, so a fractional zoom such as 14.5 maps without rounding.
     */
    @SerializedName("mapZoomLevel") private float mapZoomLevel;
    @SerializedName("registrationPhoneNumberMaxLength") private int registrationPhoneNumberMaxLength;
    /**
     * No getter exists for this limit; it is visible only in toString.
     */
    @SerializedName("otpPhoneNumberMaxLength") private int otpPhoneNumberMaxLength;

    /**
     * Each DE, FR and IT field below forms a triple under keys prefixed with the language code;
     * adding a localized setting means adding all three keys and fields.
     */
    @SerializedName("DE_forceUpdateMessage") private String deForceUpdateMessage;
    @SerializedName("FR_forceUpdateMessage") private String frForceUpdateMessage;
    @SerializedName("IT_forceUpdateMessage") private String itForceUpdateMessage;
    /**
     * These JSON keys name the weblink differently from the fields, so renaming the Java fields is
     * harmless but the SerializedName strings must stay as the JSON sends them.
     */
    @SerializedName("DE_TelvoroWeblink") private String deBankWeblink;
    @SerializedName("FR_TelvoroWeblink") private String frBankWeblink;
    @SerializedName("IT_TelvoroWeblink") private String itBankWeblink;
    /**
     * An absent key reads as false.
     */
    @SerializedName("showAppClosureMessage") private boolean showAppClosureMessage;
    @SerializedName("DE_AppClosureMessage") private String deAppClosureMessage;
    @SerializedName("FR_AppClosureMessage") private String frAppClosureMessage;
    @SerializedName("IT_AppClosureMessage") private String itAppClosureMessage;
    @SerializedName("DE_contactRequestPage") private String deContactRequestPage;
    @SerializedName("FR_contactRequestPage") private String frContactRequestPage;
    @SerializedName("IT_contactRequestPage") private String itContactRequestPage;
    @SerializedName("playStoreLink") private String playStoreLink;

    /**
     * The three DataSecurity fields have no getter and show up only in toString.
     */
    @SerializedName("DE_faqUrl") private String deFaqUrl;
    @SerializedName("DE_termsAndConditionsUrl") private String deTermsAndConditionsUrl;
    @SerializedName("DE_DataSecurity") private String deDataSecurity;
    @SerializedName("FR_faqUrl") private String frFaqUrl;
    @SerializedName("FR_termsAndConditionsUrl") private String frTermsAndConditionsUrl;
    @SerializedName("FR_DataSecurity") private String frDataSecurity;
    @SerializedName("IT_faqUrl") private String itFaqUrl;
    @SerializedName("IT_termsAndConditionsUrl") private String itTermsAndConditionsUrl;
    @SerializedName("IT_DataSecurity") private String itDataSecurity;
    @SerializedName("DE_defaultLocationInfoPage") private String deDefaultLocationInfoPage;
    @SerializedName("FR_defaultLocationInfoPage") private String frDefaultLocationInfoPage;
    @SerializedName("IT_defaultLocationInfoPage") private String itDefaultLocationInfoPage;
    @SerializedName("DE_affordabilityInfoPage") private String deAffordabilityInfoPage;
    @SerializedName("FR_affordabilityInfoPage") private String frAffordabilityInfoPage;
    @SerializedName("IT_affordabilityInfoPage") private String itAffordabilityInfoPage;
    @SerializedName("DE_belehnungInfoPage") private String deBelehnungInfoPage;
    @SerializedName("FR_belehnungInfoPage") private String frBelehnungInfoPage;
    @SerializedName("IT_belehnungInfoPage") private String itBelehnungInfoPage;

    /**
     * May be null or empty when the key is missing; toString then prints an empty list.
     */
    @SerializedName("bankCombo") private List<Bank> bankCombo;

    /**
     * Null when the key is absent; getAllowedDomainsInAppBrowser hands out this same list object.
     */
    @SerializedName("allowedDomainsInAppBrowser") private List<String> allowedDomainsInAppBrowser;

    /**
     * Revenue and capital bounds are ints, so the JSON values must fit the int range up to
     * 2147483647; larger numbers cannot be mapped into these fields.
     */
    @SerializedName("yearlyRevenueMin") private int yearlyRevenueMin;
    @SerializedName("yearlyRevenueMax") private int yearlyRevenueMax;
    @SerializedName("ownCapitalMin") private int ownCapitalMin;
    @SerializedName("ownCapitalMax") private int ownCapitalMax;
    /**
     * The yellow and red limits are plain ints with no enforced order between them.
     */
    @SerializedName("affordabilityYellowLimit") private int affordabilityYellowLimit;
    @SerializedName("affordabilityRedLimit") private int affordabilityRedLimit;

    // </editor-fold>

    public String getFrTermsAndConditionsUrl() {
        return frTermsAndConditionsUrl;
    }

    public int getForceUpdateMinVersion() {
        return forceUpdateMinVersion;
    }

    public String getItAppClosureMessage() {
        return itAppClosureMessage;
    }

    public String getItBankWeblink() {
        return itBankWeblink;
    }

    public String getItAffordabilityInfoPage() {
        return itAffordabilityInfoPage;
    }

    public String getItBelehnungInfoPage() {
        return itBelehnungInfoPage;
    }

    public String getItContactRequestPage() {
        return itContactRequestPage;
    }

    public String getItDefaultLocationInfoPage() {
        return itDefaultLocationInfoPage;
    }

    public String getItFaqUrl() {
        return itFaqUrl;
    }

    public String getItForceUpdateMessage() {
        return itForceUpdateMessage;
    }

    public String getItTermsAndConditionsUrl() {
        return itTermsAndConditionsUrl;
    }

    public int getInterestsPercent() {
        return interestsPercent;
    }

    public double getLoanMaxGreenLimitPercent() {
        return loanMaxGreenLimitPercent;
    }

    public double getLoanMaxOrangeLimitPercent() {
        return loanMaxOrangeLimitPercent;
    }

    public double getLoanMinimumEquityRequiredPercent() {
        return loanMinimumEquityRequiredPercent;
    }

    public double getLoanMortgageAmountFormula() {
        return loanMortgageAmountFormula;
    }

    public float getMapZoomLevel() {
        return mapZoomLevel;
    }

    public int getMaxRoomNbFlat() {
        return maxRoomNbFlat;
    }

    public int getMaxRoomNbHouse() {
        return maxRoomNbHouse;
    }

    public int getMaxSurfaceGroundHouse() {
        return maxSurfaceGroundHouse;
    }

    public int getMaxSurfaceLivingFlat() {
        return maxSurfaceLivingFlat;
    }

    public int getMaxSurfaceLivingHouse() {
        return maxSurfaceLivingHouse;
    }

    public int getMinRoomNbFlat() {
        return minRoomNbFlat;
    }

    public int getMinRoomNbHouse() {
        return minRoomNbHouse;
    }

    public int getMinSurfaceGroundHouse() {
        return minSurfaceGroundHouse;
    }

    public int getMinSurfaceLivingFlat() {
        return minSurfaceLivingFlat;
    }

    public int getMinSurfaceLivingHouse() {
        return minSurfaceLivingHouse;
    }

    public int getAffordabilityRedLimit() {
        return affordabilityRedLimit;
    }

    public int getAffordabilityYellowLimit() {
        return affordabilityYellowLimit;
    }

    public int getOtpRetryCount() {
        return otpRetryCount;
    }

    public String getAlertDismissDelayInSeconds() {
        return alertDismissDelayInSeconds;
    }

    public int getOwnCapitalMax() {
        return ownCapitalMax;
    }

    /**
     * Returns the stored list itself, possibly null, so adding to it changes this configuration
     * for every holder of the object.
     */
    public List<String> getAllowedDomainsInAppBrowser() {
        return allowedDomainsInAppBrowser;
    }

    public int getOwnCapitalMin() {
        return ownCapitalMin;
    }

    public int getAmortizationDivisor() {
        return amortizationDivisor;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public int getAncillaryCostsPercent() {
        return ancillaryCostsPercent;
    }

    public String getReappraiseDelayInSeconds() {
        return reappraiseDelayInSeconds;
    }

    /**
     * Returns the stored list itself, so sorting or editing it changes this object's state and
     * what toString prints.
     */
    public List<Bank> getBankCombo() {
        return bankCombo;
    }

    public int getRegistrationEmailMaxLength() {
        return registrationEmailMaxLength;
    }

    public String getContactUsEmail() {
        return contactUsEmail;
    }

    public int getRegistrationFirstNameMaxLength() {
        return registrationFirstNameMaxLength;
    }

    public String getDeAppClosureMessage() {
        return deAppClosureMessage;
    }

    public int getRegistrationLastNameMaxLength() {
        return registrationLastNameMaxLength;
    }

    public String getDeBankWeblink() {
        return deBankWeblink;
    }

    public int getRegistrationPhoneNumberMaxLength() {
        return registrationPhoneNumberMaxLength;
    }

    public String getDeAffordabilityInfoPage() {
        return deAffordabilityInfoPage;
    }

    public int getYearlyRevenueMax() {
        return yearlyRevenueMax;
    }

    public String getDeBelehnungInfoPage() {
        return deBelehnungInfoPage;
    }

    public int getYearlyRevenueMin() {
        return yearlyRevenueMin;
    }

    public String getDeContactRequestPage() {
        return deContactRequestPage;
    }

    public boolean isShowAppClosureMessage() {
        return showAppClosureMessage;
    }

    public String getDeDefaultLocationInfoPage() {
        return deDefaultLocationInfoPage;
    }

    public String getDeFaqUrl() {
        return deFaqUrl;
    }

    public String getDeForceUpdateMessage() {
        return deForceUpdateMessage;
    }

    public String getDeTermsAndConditionsUrl() {
        return deTermsAndConditionsUrl;
    }

    public Long getDelay() {
        return delay;
    }

    public String getFrAppClosureMessage() {
        return frAppClosureMessage;
    }

    public String getFrBankWeblink() {
        return frBankWeblink;
    }

    public String getFrAffordabilityInfoPage() {
        return frAffordabilityInfoPage;
    }

    public String getFrBelehnungInfoPage() {
        return frBelehnungInfoPage;
    }

    public String getFrContactRequestPage() {
        return frContactRequestPage;
    }

    public String getFrDefaultLocationInfoPage() {
        return frDefaultLocationInfoPage;
    }

    public String getFrFaqUrl() {
        return frFaqUrl;
    }

    public String getFrForceUpdateMessage() {
        return frForceUpdateMessage;
    }

    /**
     * Builds a labelled, multi-line dump for logging; fields without getters, such as the
     * DataSecurity links, the two build-year bounds and otpPhoneNumberMaxLength, are readable only
     * here.
     */
    @Override
    public String toString() {
        // Most string settings are wrapped in single quotes, so a missing key prints as 'null',
        // while numbers, the closure messages and the contact pages print bare. Only
        // bankCombo.get(0) is expanded: with three banks, the first bank's six attributes appear
        // and the other two are dropped. The domain list goes through List.toString, giving [x,
        // y], or null when absent. Weblinks are labelled DE_BankWeblink and so on, not by their
        // JSON keys.
        return "{" +
                "delay :" + delay +
                ",\nmapZoomLevel :" + mapZoomLevel +
                ",\nDE_faqUrl :" + "'" + deFaqUrl + "'" +
                ",\nDE_termsAndConditionsUrl :" + "'" + deTermsAndConditionsUrl + "'" +
                ",\nDE_DataSecurity :" + "'" + deDataSecurity + "'" +
                ",\nFR_faqUrl :" + "'" + frFaqUrl + "'" +
                ",\nFR_termsAndConditionsUrl :" + "'" + frTermsAndConditionsUrl + "'" +
                ",\nFR_DataSecurity :" + "'" + frDataSecurity + "'" +
                ",\nIT_faqUrl :" + "'" + itFaqUrl + "'" +
                ",\nIT_termsAndConditionsUrl :" + "'" + itTermsAndConditionsUrl + "'" +
                ",\nIT_DataSecurity :" + "'" + itDataSecurity + "'" +
                ",\nDE_defaultLocationInfoPage :" + "'" + deDefaultLocationInfoPage + "'" +
                ",\nFR_defaultLocationInfoPage :" + "'" + frDefaultLocationInfoPage + "'" +
                ",\nIT_defaultLocationInfoPage :" + "'" + itDefaultLocationInfoPage + "'" +
                ",\nDE_affordabilityInfoPage :" + "'" +  deAffordabilityInfoPage + "'" +
                ",\nFR_affordabilityInfoPage :" + "'" +  frAffordabilityInfoPage + "'" +
                ",\nIT_affordabilityInfoPage :" + "'" +  itAffordabilityInfoPage + "'" +
                ",\nDE_belehnungInfoPage :" + "'" +  deBelehnungInfoPage + "'" +
                ",\nFR_belehnungInfoPage :" + "'" +  frBelehnungInfoPage + "'" +
                ",\nIT_belehnungInfoPage :" + "'" +  itBelehnungInfoPage + "'" +
                ",\nyearlyRevenueMin :" + yearlyRevenueMin +
                ",\nyearlyRevenueMax :" + yearlyRevenueMax +
                ",\nownCapitalMin :" + ownCapitalMin +
                ",\nownCapitalMax :" + ownCapitalMax +
                ",\naffordabilityYellowLimit :" + affordabilityYellowLimit +
                ",\naffordabilityRedLimit :" + affordabilityRedLimit +
                ",\nancillaryCostsPercent :" + ancillaryCostsPercent +
                ",\namortizationDivisor :" + amortizationDivisor +
                ",\ninterestsPercent :" + interestsPercent +
                ",\nloanMinimumEquityRequiredPercent :" + loanMinimumEquityRequiredPercent +
                ",\nloanMortgageAmountFormula :" + loanMortgageAmountFormula +
                ",\nloanMaxGreenLimitPercent :" + loanMaxGreenLimitPercent +
                ",\nloanMaxOrangeLimitPercent :" + loanMaxOrangeLimitPercent +
                ",\notpRetryCount :" + otpRetryCount +
                ",\nminSurfaceLivingHouse :" + minSurfaceLivingHouse +
                ",\nmaxSurfaceLivingHouse :" + maxSurfaceLivingHouse +
                ",\nminSurfaceGroundHouse :" + minSurfaceGroundHouse +
                ",\nmaxSurfaceGroundHouse :" + maxSurfaceGroundHouse +
                ",\nminRoomNbHouse :" + minRoomNbHouse +
                ",\nmaxRoomNbHouse :" + maxRoomNbHouse +
                ",\nminBuildYearHouse :" + minBuildYearHouse +
                ",\nminSurfaceLivingFlat :" + minSurfaceLivingFlat +
                ",\nmaxSurfaceLivingFlat :" + maxSurfaceLivingFlat +
                ",\nminRoomNbFlat :" + minRoomNbFlat +
                ",\nmaxRoomNbFlat :" + maxRoomNbFlat +
                ",\nminBuildYearFlat :" + minBuildYearFlat +
                ",\nreappraiseDelayInSeconds :" + "'" + reappraiseDelayInSeconds + "'" +
                ",\nalertDismissDelayInSeconds :" + "'" + alertDismissDelayInSeconds + "'" +
                ",\ncontactUsEmail :" + "'" + contactUsEmail + "'" +
                ",\nforceUpdateMinVersion :" + forceUpdateMinVersion +
                ",\nregistrationFirstNameMaxLength :" + registrationFirstNameMaxLength +
                ",\nregistrationLastNameMaxLength :" + registrationLastNameMaxLength +
                ",\nregistrationEmailMaxLength :" + registrationEmailMaxLength +
                ",\nregistrationPhoneNumberMaxLength :" + registrationPhoneNumberMaxLength +
                ",\notpPhoneNumberMaxLength :" + otpPhoneNumberMaxLength +
                ",\nDE_forceUpdateMessage :" + "'" + deForceUpdateMessage + "'" +
                ",\nFR_forceUpdateMessage :" + "'" + frForceUpdateMessage + "'" +
                ",\nIT_forceUpdateMessage :" + "'" + itForceUpdateMessage + "'" +
                ",\nDE_BankWeblink :" + "'" + deBankWeblink + "'" +
                ",\nFR_BankWeblink :" + "'" + frBankWeblink + "'" +
                ",\nIT_BankWeblink :" + "'" + itBankWeblink + "'" +
                ",\nshowAppClosureMessage :" + showAppClosureMessage +
                ",\nDE_AppClosureMessage :" + deAppClosureMessage +
                ",\nFR_AppClosureMessage :" + frAppClosureMessage +
                ",\nIT_AppClosureMessage :" + itAppClosureMessage +
                ",\nDE_contactRequestPage :" + deContactRequestPage +
                ",\nFR_contactRequestPage :" + frContactRequestPage +
                ",\nIT_contactRequestPage :" + itContactRequestPage +
                ",\n, playStoreLink='" + playStoreLink + '\'' +
                ",\n, mBankCombo: [" +
                (bankCombo == null || bankCombo.isEmpty() ? "" :
                "\n" + "\t" + "{" +
                "\n" + "\t\t" + "bankId: " + bankCombo.get(0).getBankId() +
                ",\n" + "\t\t" + "bankName: " + bankCombo.get(0).getBankName() +
                ",\n" + "\t\t" + "sortId: " + bankCombo.get(0).getSortId() +
                ",\n" + "\t\t" + "de: " + bankCombo.get(0).getDeName() +
                ",\n" + "\t\t" + "fr: " + bankCombo.get(0).getFrName() +
                ",\n" + "\t\t" + "it: " + bankCombo.get(0).getItName() +
                "," + "\n" + "\t" + "}") + "\n" + "]" +
                ",\nallowedDomainsInAppBrowser: [" + "\n" +
                getAllowedDomainsInAppBrowser() +
                "\n" +
                "]" +
                "}";
    }
}
