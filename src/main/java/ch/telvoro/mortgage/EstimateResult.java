package ch.telvoro.mortgage;

/**
 * Gauge ranges and limits of the last affordability calculation: the loan-to-value and
 * affordability band limits and the largest equity gap still rated fair, as the app configuration
 * gives them.
 */
public class EstimateResult {

    private final double loanToValueMin;
    private final double loanToValueMax;
    private final int affordabilityMin;
    private final int affordabilityMax;
    private final double loanToValueLimit;

    /**
     * Values are stored as given, with no check that a minimum stays below its maximum. The min
     * and max arguments share a type, so swapping them still compiles.
     */
    public EstimateResult(double loanToValueMin, double loanToValueMax, int affordabilityMin, int affordabilityMax,
                          double loanToValueLimit) {
        this.loanToValueMin = loanToValueMin;
        this.loanToValueMax = loanToValueMax;
        this.affordabilityMin = affordabilityMin;
        this.affordabilityMax = affordabilityMax;
        this.loanToValueLimit = loanToValueLimit;
    }

    public double getLoanToValueMin() {
        return loanToValueMin;
    }

    public double getLoanToValueMax() {
        return loanToValueMax;
    }

    public int getAffordabilityMin() {
        return affordabilityMin;
    }

    public int getAffordabilityMax() {
        return affordabilityMax;
    }

    public double getLoanToValueLimit() {
        return loanToValueLimit;
    }
}
