// Remplacement local de az.plainpie.PieView : camembert de pourcentage (disque, arc depuis le haut, texte centré).
package az.plainpie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieView extends View {
    private int couleurInterieure = Color.DKGRAY;
    private int couleurPourcentage = Color.rgb(0, 150, 136);
    private float pourcentage;
    private float angleAffiche; // angle réellement dessiné, en degrés
    private final Paint pinceau = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cadre = new RectF();

    public PieView(Context context) {
        super(context);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerBackgroundColor(int couleur) {
        couleurInterieure = couleur;
        invalidate();
    }

    public void setPercentageBackgroundColor(int couleur) {
        couleurPourcentage = couleur;
        invalidate();
    }

    // Fixe le pourcentage ; l'arc est dessiné en entier tant qu'aucune animation ne le change
    public void setPercentage(float p) {
        pourcentage = p;
        angleAffiche = p / 100f * 360f;
        invalidate();
    }

    public float getPercentage() {
        return pourcentage;
    }

    // Angle dessiné (utilisé par l'animation), redessine la vue
    public void setAngleAffiche(float angle) {
        angleAffiche = angle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float rayon = Math.min(l, h) / 2f;
        if (rayon <= 0) return;
        float cx = getPaddingLeft() + l / 2f, cy = getPaddingTop() + h / 2f;
        pinceau.setStyle(Paint.Style.FILL);
        // Arc du pourcentage sur tout le rayon, depuis le haut, sens horaire
        cadre.set(cx - rayon, cy - rayon, cx + rayon, cy + rayon);
        pinceau.setColor(couleurPourcentage);
        canvas.drawArc(cadre, -90f, Math.max(0f, Math.min(360f, angleAffiche)), true, pinceau);
        // Disque intérieur par-dessus : l'arc reste visible en anneau
        pinceau.setColor(couleurInterieure);
        canvas.drawCircle(cx, cy, rayon * 0.8f, pinceau);
        // Texte centré, blanc sur fond sombre, noir sur fond clair
        int r = Color.red(couleurInterieure), g = Color.green(couleurInterieure), b = Color.blue(couleurInterieure);
        pinceau.setColor(0.299 * r + 0.587 * g + 0.114 * b > 150 ? Color.BLACK : Color.WHITE);
        pinceau.setTextAlign(Paint.Align.CENTER);
        pinceau.setTextSize(rayon * 0.45f);
        float base = cy - (pinceau.descent() + pinceau.ascent()) / 2f;
        canvas.drawText(Math.round(pourcentage) + "%", cx, base, pinceau);
    }
}
