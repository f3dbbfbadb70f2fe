/*
 * Empty consume model that adds nothing to the ConsumeModel contract.
 */
package com.solmerex.hmcx.ui.wallet.consume;

public class ConsumeModelImpl implements ConsumeModel {
}
