package uikit.core.base.page.route.entry

/**
 * The route to a page, registered in AppVariant's registry under the page it opens.
 */
interface RouteEntry
