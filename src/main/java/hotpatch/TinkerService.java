package hotpatch;

/**
 * The running hot-patch service, kept by app.hotfix.tinker.ServiceHolder once Tinker is installed.
 */
public interface TinkerService {
}
