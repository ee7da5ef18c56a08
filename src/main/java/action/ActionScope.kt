package action

/**
 * The receiver of an action that MemberManager.runAction runs.
 */
interface ActionScope
