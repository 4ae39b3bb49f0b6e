package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.FontPromptKt;
import app.ixtelor.theme.TypeScale;
import calvivio.scraper.ScraperWizard;
import calvivio.scraper.ScraperWizardStepsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 shared by many composable call sites. Kind picks the branch, and payload, context
 * and selectedIndex must hold the types that branch casts to, or invoke throws ClassCastException.
 */
public final class ComposeLambda6 implements Function2 {
   public Object payload;
   public Object context;
   /** The changed flags captured from the original call. */
   public int selectedIndex;
   public final int kind;

   /**
    * Kind is fixed here, but the other fields are assigned afterwards and only read when invoke
    * runs, so they must be set before the first call.
    */
   public ComposeLambda6(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.kind) {
         case 14: {
            String sample = (String)this.payload;
            TypeScale typeScale = (TypeScale)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            FontPromptKt.JarnFontSampleCard(sample, typeScale, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 26: {
            ScraperWizard wizard = (ScraperWizard)this.payload;
            Function1 onContinue = (Function1)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ScraperWizardStepsKt.continueButton(wizard, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         default:
            throw new IllegalArgumentException("ComposeLambda6 has no kind " + this.kind);
      }
   }
}
