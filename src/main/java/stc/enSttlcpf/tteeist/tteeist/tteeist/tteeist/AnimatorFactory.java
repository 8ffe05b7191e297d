/*
 * Interface that produces an array of Animators for a given View.
 */
package stc.enSttlcpf.tteeist.tteeist.tteeist.tteeist;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {

    Animator[] createAnimators(View view);
}
