// Remplacement local de az.plainpie.animation.PieAngleAnimation : balaye l'arc du camembert de 0 à son pourcentage.
package az.plainpie.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import az.plainpie.PieView;

public class PieAngleAnimation extends Animation {
    private final PieView camembert; // le camembert piloté, quelle que soit la vue qui lance l'animation

    public PieAngleAnimation(PieView camembert) {
        this.camembert = camembert;
    }

    @Override
    protected void applyTransformation(float temps, Transformation t) {
        // setAngleAffiche invalide la vue
        camembert.setAngleAffiche(camembert.getPercentage() / 100f * 360f * temps);
    }
}
