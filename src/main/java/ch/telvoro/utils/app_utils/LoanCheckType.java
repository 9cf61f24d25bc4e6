/*
 * Names the two loan checks: affordability and loan-to-value.
 */
package ch.telvoro.utils.app_utils;

public enum LoanCheckType {
    AFFORDABILITY,
    LOAN_TO_VALUE
}
