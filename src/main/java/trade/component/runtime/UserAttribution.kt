/*
 * A user's attribution: natural, or not natural.
 */
package trade.component.runtime

/**
 * 用户归因: 自然用户或非自然用户
 */
enum class UserAttribution {
    NATURAL,
    UNNATURAL
}
