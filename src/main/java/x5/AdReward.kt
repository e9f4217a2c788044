/*
 * Carries a single read-only integer amount, with no checks on its range.
 */
package x5

class AdReward(val amount: Int)
