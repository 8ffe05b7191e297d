/*
 * Each invoke returns a new empty list, so no listeners are supplied.
 */
package trade.raptor.matrix.xal.attribution

import trade.component.runtime.UserAttribution

class DefaultUserAttributionQueryerListeners :() -> List<(UserAttribution) -> Unit> {
    override fun invoke() = ArrayList<(UserAttribution) -> Unit>()
}
