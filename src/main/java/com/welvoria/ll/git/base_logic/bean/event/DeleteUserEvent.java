package com.welvoria.ll.git.base_logic.bean.event;

/**
 * Posted (sticky) on EventBus when the user's account has been deleted.
 */
public class DeleteUserEvent {
}
