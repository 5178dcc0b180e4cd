/*
 * A sealed set of account-management UI actions covering invite outcomes, user-list query states
 * and withdraw outcomes. Each action is either a singleton or carries its message.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import com.dordarex.whisperschina.core.base.UiAction

sealed class ManagerAccountUIAction : UiAction {

    /**
     * Wraps one of the InviteFailDialogData cases, such as InviteeExistsDialogData.
     */
    data class InviteFailDialog(val data: InviteFailDialogData) : AddSecondaryAccountAction()

    object InviteSuccess : ManagerAccountUIAction()

    data class InviteFail(val msg: String) : ManagerAccountUIAction()

    object QueryUserListLoading : ManagerAccountUIAction()

    object QueryUserListSuccess : ManagerAccountUIAction()

    data class QueryListError(val msg: String, val isUnmappedError: Boolean) : ManagerAccountUIAction()

    data class WithdrawError(val msg: String) : ManagerAccountUIAction()

    object WithdrawSuccess : ManagerAccountUIAction()

}
