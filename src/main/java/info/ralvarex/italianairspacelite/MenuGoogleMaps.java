/*
 * Fragment for a map menu: three radio-style images pick the map type, and a button opens a dialog
 * of 17 check images. In that dialog, indices 13 to 16 choose which airfield types are read from
 * the database, and lower indices decide which zone boundaries are drawn. On confirm, matching
 * airfield rows go into MapBase.entries, the map and shared lists are cleared, and a worker thread
 * posts one UI runnable per zone index. Sizes are fractions of MapBase.widthScale and heightScale,
 * and text sizes use the density that onCreate sets. A promotional dialog shows on the first
 * resume.
 */
package info.ralvarex.italianairspacelite;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MenuGoogleMaps extends Fragment {
	/**
	 * Both dialogs are built again on every show. These fields hold the latest instance so that
	 * listeners and the styling methods can look up its views; the styling methods need the
	 * matching dialog to be shown or built first.
	 */
	Dialog pubblicitaDialog;
	Dialog spaziAereiDialog;
	/**
	 * Looked up again from each new spazi aerei dialog. It stays hidden until Conferma starts
	 * loading.
	 */
	ProgressBar progressBar;
	/**
	 * Zone cursor for map loading, reset to 0 in startMapLoading. The worker thread only reads it
	 * to decide whether to keep posting. The runnables it posts on the UI thread both read it and
	 * increment it.
	 */
	int loadIndex;
	/**
	 * Created in startMapLoading on the thread that handles the Conferma click, so posted
	 * runnables run on that thread's looper.
	 */
	Handler handler;
	/**
	 * Set in onCreateView and also published as MapBase.view.
	 */
	View rootView = null;
	
	// Contiene i riferimenti ai radiobutton
	ImageView[] radioButtons = {null, null, null};
	TextView[] radioLabels = {null, null, null};
	/**
	 * Index 1 starts selected, which matches mapType = 1 and the "on" image set in onCreateView.
	 * These three places must agree, or the first tap on the terrain entry would be ignored or a
	 * second radio would show as on.
	 */
	boolean[] radioChecked = {false, true, false};  // Vero per il radiobutton selezionato
    int mapType = 1;
    
	// Contiene i riferimenti ai checkbox
    ImageView[] checkBoxes = {null, null, null, null, null, null, null, null, null, null, null, null, null,
    		null, null, null, null};
	/**
	 * Both arrays use the same index as checkStates. Indices 3 and 4 are bound to the military and
	 * civil ATZ views in showSpaziAereiDialog, in that swapped order.
	 */
	TextView[] checkLabels = {null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null};
	/**
	 * Holds the selections between dialog openings, since only the views are rebuilt. Indices 13
	 * to 16 filter airfield types in loadAirportsFromDb. In startMapLoading, the zone index
	 * decides whether a boundary is drawn. All start unchecked, so a confirm with no changes draws
	 * nothing.
	 */
	boolean checkStates[] =
		{false, false, false, false, false, false, false, false, false, false, false, false, false, false,
			false, false, false};  // Vero per il checkbox selezionato
	
	// Stato del pulsante "Tutti/Nessuno"
	boolean allChecked = false;
	/**
	 * Opened once per view creation in onCreateView and queried on each Conferma through
	 * loadAirportsFromDb.
	 */
	AirspaceDatabase database;
    // Vero dopo aver mostrato il dialog pubblicitario
    boolean adShown = false;
		
    // Gestione dei radiobutton relativi al tipo di mappa
    @Override
    public View onCreateView(LayoutInflater inflater,
    		ViewGroup container, Bundle savedInstanceState) {
    	// attachToRoot is false, so the fragment manager adds the returned view to container.
    	// Attaching here as well would add it twice.
    	rootView = inflater.inflate(R.layout.menu_google_maps,
	        		container, false);
	    // Styling runs before the lookups below and finds the same views by id. It relies on
	    // MapBase.density, which onCreate has already set, since onCreate runs before
	    // onCreateView.
	    styleMainLayout(rootView);
    	// Published as a static so other map classes can reach this fragment's view. A later
    	// onCreateView replaces it.
    	MapBase.view = rootView;
    	
    	// Crea il database
    	database = new AirspaceDatabase(MapBase.context);
		// The database must be open before any Conferma, because loadAirportsFromDb queries it
		// directly with no open check.
		database.openDatabases();           // Apre il database
    	
	    // Assegna i radiobutton alla struttura
	  	radioButtons[0] = (ImageView) rootView.findViewById(R.id.radio_MappaNormale);
	  	radioButtons[1] = (ImageView) rootView.findViewById(R.id.radio_MappaTerreno);
	  	radioButtons[2] = (ImageView) rootView.findViewById(R.id.radio_MappaSatellite);

	  	// Seleziona il tipo di base
	  	radioButtons[0].setImageResource(R.drawable.radiobutton_off);
	  	// The initial images mirror radioChecked. Only index 1 shows as on, which matches mapType
	  	// = 1.
	  	radioButtons[1].setImageResource(R.drawable.radiobutton_on);
	  	radioButtons[2].setImageResource(R.drawable.radiobutton_off);

	    // Assegna le label dei radiobutton alla struttura
	    radioLabels[0] = (TextView) rootView.findViewById(R.id.label_MappaNormale);
	    radioLabels[1] = (TextView) rootView.findViewById(R.id.label_MappaTerreno);
	    radioLabels[2] = (TextView) rootView.findViewById(R.id.label_MappaSatellite);
	    
		// Assegna i click listener alle label per selezionare i radiobutton
	    radioLabels[0].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
				 // The label and its image share one guard. A tap on the type that is already
				 // selected does nothing, so setMapType is not called again for the current type.
				 if (!radioChecked[0]) {  // Clic solo se deselezionato
					 selectMapType(0);
				 }
		    }
	    }); 
		
	    // Assegna i click listener ai radiobutton
	    radioButtons[0].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			 if (!radioChecked[0]) {  // Clic solo se deselezionato
				 selectMapType(0);
			 }
	    }
	    }); 
	
	    // Assegna i click listener alle label per selezionare i radiobutton
	    radioLabels[1].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			 if (!radioChecked[1]) {  // Clic solo se deselezionato
				 selectMapType(1);
			 }
	    }
	    }); 
		
	    // Assegna i click listener ai radiobutton
	    radioButtons[1].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			 if (!radioChecked[1]) {  // Clic solo se deselezionato
				 selectMapType(1);
			 }
	    }
	    }); 
						
	    // Assegna i click listener alle label per selezionare i radiobutton
	    radioLabels[2].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			 if (!radioChecked[2]) {  // Clic solo se deselezionato
				 selectMapType(2);
			 }
	    }
	    }); 
		
	    // Assegna i click listener ai radiobutton
	    radioButtons[2].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			 if (!radioChecked[2]) {  // Clic solo se deselezionato
				 selectMapType(2);
			 }
	    }
	    }); 
		
	    // Assegna alla struttura il riferimento al Button
	    // 'Spazi aerei da caricare...'
		Button buttonSpaziAerei = (Button) rootView.findViewById(R.id.buttonSpaziAerei);
	
		// This button opens the zone and airfield dialog, where the real selection happens.
		buttonSpaziAerei.setOnClickListener(new View.OnClickListener() {
			public void onClick(View sView) {
				// A fresh MapBase instance is used only for this check. When it reports false, the
				// tap is dropped and no dialog is built.
				if (!new MapBase().isClickAllowed()) {
					return;
				}
				showSpaziAereiDialog();
	        }
	    });
   
		return rootView;
	}
 
	/**
	 * Runs before onCreateView, so the density computed here is ready when styleMainLayout sizes
	 * the menu text.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    // Rileva la dimensione del font utilizzata dal telefono
		try {
			// Reads the user's system font scale. Any exception is swallowed, so
			// MapBase.scaleFactor keeps whatever value it had before, and the fallback in the next
			// step covers a zero or negative value.
			MapBase.scaleFactor =
				Settings.System.getFloat(MapBase.context.getContentResolver(), Settings.System.FONT_SCALE);
		} 
		catch (Exception e) {
	  }
		
		// Assegna il fattore di scala di font dinamicamente in base alla dimensione del font
		MapBase.density =
			(MapBase.scaleFactor > 0) ?
				MapBase.labelScale / MapBase.scaleFactor : MapBase.labelScale;	
	    }
	
	// Gestione della modalità della mappa 
	private void selectMapType(int type) {
		
		// Resetta tutti i radiobutton
		for (int i = 0; i < radioButtons.length; i++) {
			// Every entry is cleared before the chosen one is set, so exactly one radio is on
			// after each call. type must be 0, 1 or 2, or the array access throws.
			radioChecked[i] = false;
			radioButtons[i].setImageResource(R.drawable.radiobutton_off);
		}
		
		// Imposta dinamicamente il radiobutton prescelto
		radioChecked[type] = true;
		radioButtons[type].setImageResource(R.drawable.radiobutton_on);
		// mapType records the choice in the fragment. The map itself is changed through a new
		// MappaGoogleMaps instance that is not kept afterwards.
		mapType = type;
		// Imposta il tipo di mappa prescelto
		MappaGoogleMaps g = new MappaGoogleMaps();
		g.setMapType(type);
	}

	// Effetto di lampeggiamento
	protected void blinkView(View view, int fadeInDelay, float beginningAlpha) {
		// Fades from beginningAlpha up to full opacity in fadeInDelay ms, then reverses, repeating
		// without end. With 600 and 0.4 as used for the store button, the alpha swings between 0.4
		// and 1 in a 1.2 s cycle until the view is dropped.
		Animation alphaAnimation = new AlphaAnimation(beginningAlpha, 1); 
		alphaAnimation.setDuration(fadeInDelay);
		alphaAnimation.setStartOffset(0);
		alphaAnimation.setRepeatMode(Animation.REVERSE);
		alphaAnimation.setRepeatCount(Animation.INFINITE);
		view.startAnimation(alphaAnimation);
	}
	
	// Menu a comparsa per la selezione degli spazi aerei da visualizzare
	private void showSpaziAereiDialog() {
		// Reset on every opening, so the first press of Tutti/Nessuno always checks all boxes,
		// even if they are all checked already. A second press clears them all.
		allChecked = false;  // Serve per il pulsante "Tutti/Nessuno"
		
		// Crea un Dialog senza barra del titolo
		spaziAereiDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
		// Window features must be requested before setContentView, so this call has to come before
		// the layout is set.
		spaziAereiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 
		// Imposta il layout come definito da R.layout.dialog_spazi_aerei
		spaziAereiDialog.setCancelable(true);
		spaziAereiDialog.setContentView(R.layout.dialog_spazi_aerei);
		
	    // Assegna le label alla struttura
	    checkLabels[0] = (TextView) spaziAereiDialog.findViewById(R.id.labelFIR);
	    checkLabels[1] = (TextView) spaziAereiDialog.findViewById(R.id.labelCTR_SFC);
	    checkLabels[2] = (TextView) spaziAereiDialog.findViewById(R.id.labelCTR_noSFC);
	    // Index 4 takes the civil ATZ label and index 3 the military one. The checkboxes, the
	    // click listeners and the zoneColors indices in styleSpaziAereiDialog use the same swap,
	    // so all of them must be changed together.
	    checkLabels[4] = (TextView) spaziAereiDialog.findViewById(R.id.labelATZ_Civ);
	    checkLabels[3] = (TextView) spaziAereiDialog.findViewById(R.id.labelATZ_Mil);
	    checkLabels[5] = (TextView) spaziAereiDialog.findViewById(R.id.labelProhibited);
	    checkLabels[6] = (TextView) spaziAereiDialog.findViewById(R.id.labelDanger);
	    checkLabels[7] = (TextView) spaziAereiDialog.findViewById(R.id.labelRestricted);
	    checkLabels[8] = (TextView) spaziAereiDialog.findViewById(R.id.labelPoligoniMil);
	    checkLabels[9] = (TextView) spaziAereiDialog.findViewById(R.id.labelLanciPara);
	    checkLabels[10] = (TextView) spaziAereiDialog.findViewById(R.id.labelVoloAcro);
	    checkLabels[11] = (TextView) spaziAereiDialog.findViewById(R.id.labelLavoro);
	    checkLabels[12] = (TextView) spaziAereiDialog.findViewById(R.id.labelParchi);
	    checkLabels[13] = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerCertifiedAerodromes);
	    checkLabels[14] = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerOtherAerodromes);
	    checkLabels[15] = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerVDS);
	    checkLabels[16] = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerMilitari);
	    
	    // Assegna i checkbox alla struttura
	  	checkBoxes[0] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckFIR);
	  	checkBoxes[1] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckCTR_SFC);
	  	checkBoxes[2] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckCTR_noSFC);
	  	checkBoxes[4] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckATZ_Civ);
	  	checkBoxes[3] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckATZ_Mil);
	  	checkBoxes[5] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckProhibited);
	  	checkBoxes[6] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckDanger);
	  	checkBoxes[7] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckRestricted);
	  	checkBoxes[8] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckPoligoniMil);
	  	checkBoxes[9] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckLanciPara);
	  	checkBoxes[10] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckVoloAcro);
	  	checkBoxes[11] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckLavoro);
	  	checkBoxes[12] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckParchi);
	  	checkBoxes[13] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerCertifiedAerodromes);
	  	checkBoxes[14] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerOtherAerodromes);
	  	checkBoxes[15] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerVDS);
	  	checkBoxes[16] = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerMilitari);
	  	
	    // Assegna i click listener ai checkbox
	    checkBoxes[0].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   // Each listener passes a fixed index that must equal the array slot of the view it
			   // is attached to. The two orders differ only at 3 and 4.
			   toggleCheckbox(0);
	    }
	    }); 
	
	    // Assegna i click listener ai checkbox
	    checkBoxes[1].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(1);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[2].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(2);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[4].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(4);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[3].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(3);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[5].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(5);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[6].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(6);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[7].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(7);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[8].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(8);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[9].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(9);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[10].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(10);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[11].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(11);
	    }
	    }); 
	    
	    // Assegna i click listener ai checkbox
	    checkBoxes[12].setOnClickListener(new View.OnClickListener() {
		    public void onClick(View sView) {
			   toggleCheckbox(12);
	    }
	    }); 
	    
	    // The four marker checkboxes, 13 to 16, work like the zone ones. They are read only by
	    // loadAirportsFromDb to filter airfield rows.
	    checkBoxes[13].setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View sView) {
			   toggleCheckbox(13);
	    }
	    }); 
	    
	    checkBoxes[14].setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View sView) {
			   toggleCheckbox(14);
	    }
	    }); 
	    
	    checkBoxes[15].setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View sView) {
			   toggleCheckbox(15);
	    }
	    }); 
	    
	    checkBoxes[16].setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View sView) {
			   toggleCheckbox(16);
	    }
	    }); 
	    
	    // Con questo i checkboxes vengono settati con i valori precedenti
	    for (int i = 0; i < checkBoxes.length; i++) {
			// The new views are redrawn from checkStates, so ticks set in an earlier opening
			// reappear. This runs only after all 17 views are bound, because updateCheckbox
			// touches both arrays at the same index.
			if (checkStates[i]) {
				updateCheckbox(i, true);  // Selezione il checkbox
			} else {
				updateCheckbox(i, false);  // Deseleziona il checkbox
			}
	    }
	    
	    // Stilizza il dialog
	    styleSpaziAereiDialog();

	    // Caratteristiche della progress bar
	    progressBar = (ProgressBar) spaziAereiDialog.findViewById(R.id.progressBarDialogSpaziAerei);
	    // Hidden on each opening. A previous load may have left the old dialog's bar visible, but
	    // this is a new view.
	    progressBar.setVisibility(View.INVISIBLE);
		
	    // Assegna il click listener al Button "Cancel"
	    Button btnCancel = (Button) spaziAereiDialog.findViewById(R.id.btnDialogSpaziAereiCancel);
	    btnCancel.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
		    	// Toggles have already been written to checkStates, so Cancel closes the dialog
		    	// without undoing them. They show again on the next opening and are used by the
		    	// next confirm.
		    	spaziAereiDialog.dismiss();
		      }
	    }); 
	    
	    // Assegna il click listener al Button "Tutti/Nessuno"
	    Button btnTuttiNessuno = (Button) spaziAereiDialog.findViewById(R.id.btnDialogSpaziAereiTuttiNessuno);
	    btnTuttiNessuno.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		// Flips and applies in one step. allChecked follows only this button, not single
	    		// toggles, so it can disagree with the boxes on screen.
	    		allChecked = !allChecked;
	    		setAllCheckboxes(allChecked);
	    	}
	    }); 
	    
	    // Assegna il click listener al Button "Conferma"
	    Button btnConferma = (Button) spaziAereiDialog.findViewById(R.id.btnDialogSpaziAereiConferma);
	    btnConferma.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
				// The airfield entries must be filled before loading starts. The runnable for zone
				// 0 draws the markers from MapBase.entries.
				loadAirportsFromDb();
		    	startMapLoading();
		    }			
	    }); 

		spaziAereiDialog.show();
	}	
	
	// Menu a comparsa pubblicitario
	private void showPubblicitaDialog() {
		// Crea un Dialog senza barra del titolo
		pubblicitaDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
		// Same window setup as the spazi aerei dialog: no title, requested before setContentView,
		// and cancelable with Back.
		pubblicitaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 
		// Imposta il layout come definito da R.layout.dialog_pubblicita
		pubblicitaDialog.setCancelable(true);
		pubblicitaDialog.setContentView(R.layout.dialog_pubblicita);
		
		// Stilizza il dialog
		stylePubblicitaDialog();

		// Assegna il click listener al Button che apre la versione Pro nel market
		Button btnGotoMarker = (Button) pubblicitaDialog.findViewById(R.id.btnGotoMarker);
		btnGotoMarker.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
                // Each button closes the dialog first, so returning from the opened activity does
                // not show it again.
                pubblicitaDialog.dismiss();
        		Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( 
        			"market://details?id=info.example.italianairspacepro" ) );
        		startActivity(browse);
			}			
		}); 
		
		// Assegna il click listener al Button "Info e Privacy Policy"
		Button btnInfoPrivacy = (Button) pubblicitaDialog.findViewById(R.id.btnInfoPrivacy);
		btnInfoPrivacy.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
                pubblicitaDialog.dismiss();
                Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( getResources().
                	getString(R.string.webPrivacy) ) );
                // The address comes from a string resource, and the activity, not the fragment,
                // starts the intent.
                getActivity().startActivity( browse );				}			
		}); 
		
		// Assegna il click listener al Button "Exit"
		Button btnExit = (Button) pubblicitaDialog.findViewById(R.id.btnExit);
		btnExit.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
                pubblicitaDialog.dismiss();
			}			
		}); 

		pubblicitaDialog.show();
	}	
	
	// Gestisce la selezione del checkbox opportuno
	private void toggleCheckbox(int index) {
		// Inverts the stored state for one index and sends the new value through updateCheckbox,
		// which keeps the image, the label style and checkStates in step.
		updateCheckbox(index, !checkStates[index]);
	}	


	// Gestisce il cambiamento di stato di un checkbox
	private void updateCheckbox(int index, boolean checked) {
		
		// The only place that writes checkStates. A checked entry gets the on image and a bold
		// light-green label (170, 255, 170); an unchecked one gets the off image and a normal
		// white label. The views at index must already be bound by showSpaziAereiDialog.
		if (checked) {
			checkStates[index] = true;  // Segna il checkbox come selezionato
			checkBoxes[index].setImageResource(R.drawable.checkbox_on);
			checkLabels[index].setTypeface(null, Typeface.BOLD);
			checkLabels[index].setTextColor(Color.rgb(170, 255, 170));
		} 
		else {
			checkStates[index] = false;  // Segna il checkbox come deselezionato
			checkBoxes[index].setImageResource(R.drawable.checkbox_off);
			checkLabels[index].setTypeface(null, Typeface.NORMAL);
			checkLabels[index].setTextColor(Color.rgb(255, 255, 255));
		}
	}
	
	// Gestisce tutti i checkbox
	private void setAllCheckboxes(boolean isChecked) {
		
		// Visits all 17 entries, markers included, so Tutti/Nessuno also turns the airfield
		// filters on or off.
		for (int i = 0; i < checkBoxes.length ; i++) {
			if (isChecked) {
				updateCheckbox(i, true);  // Selezione il checkbox
			}
			else {
				updateCheckbox(i, false);
			}
		}
	}

	// Stilizza il layout pubblicità
	private void stylePubblicitaDialog() {
		
		ViewGroup.MarginLayoutParams val;
		
		// Ridisegna l'intero layout del dialog
		RelativeLayout Layout = (RelativeLayout) pubblicitaDialog.findViewById(R.id.layout_Pubblicita);
		// Margins are fractions of the screen scales and truncated to int. With heightScale 800
		// and widthScale 480, the top margin is 141 and the side margins 20.
		val = (ViewGroup.MarginLayoutParams) Layout.getLayoutParams();
		val.topMargin = (int) (0.17699115F * MapBase.heightScale);
		val.leftMargin = (int) (0.04255319F * MapBase.widthScale);
		val.rightMargin = (int) (0.04255319F * MapBase.widthScale);
		int leftPadding = (int) (0.035460994F * MapBase.widthScale);
		int topPadding = (int) (0.022123894F * MapBase.heightScale);
		int rightPadding = leftPadding;
		int bottomPadding = topPadding;
		// Same example scales: the side padding is 17 and the top and bottom padding 17, each
		// truncated from about 17.0 and 17.7.
		Layout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);  // left, top, right, bottom

		// Stilizza le labels del dialog
		TextView Label = (TextView) pubblicitaDialog.findViewById(R.id.titolo);
		// Here the product is truncated first. With physicalSize 10, the title gets 14 × density, and
		// 1.2 and 1.1 give 12 and 11.
		Label.setTextSize((int) (1.4 * MapBase.physicalSize) * MapBase.density);

		Label = (TextView) pubblicitaDialog.findViewById(R.id.messaggio);
		// The message uses the 1.2 factor and gets small top and bottom gaps below the title: 7
		// and 14 at heightScale 800.
		Label.setTextSize((int) (1.2 * MapBase.physicalSize) * MapBase.density);
		RelativeLayout.LayoutParams val2;
		val2 = (RelativeLayout.LayoutParams) Label.getLayoutParams();
		val2.topMargin = (int) (0.0088495575F * MapBase.heightScale);
		val2.bottomMargin = (int) (0.017699115F * MapBase.heightScale);

		// Rimodella gli 3 pulsanti del dialog
		Button btn = (Button) pubblicitaDialog.findViewById(R.id.btnGotoMarker);
		// All three buttons get the same height. At heightScale 800 that is 31 px, truncated from
		// 31.86.
		btn.getLayoutParams().height = (int) (0.03982301F * MapBase.heightScale);
		btn.setTextSize((int) (1.1 * MapBase.physicalSize) * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		topPadding = (int) (0.028368793F * MapBase.widthScale);
		// topPadding holds the left and right padding and bottomPadding holds the top one. The
		// negative value pulls the text upward; at heightScale 800 it is (int)(-3.54), which is -3
		// because the cast truncates toward zero.
		bottomPadding = (int) (- 0.0044247787F * MapBase.heightScale);
		btn.setPadding(topPadding, bottomPadding, topPadding, 0);  // Padding
		// Only this button blinks, using the 600 ms, 0.4 alpha cycle from blinkView.
		blinkView(btn, 600, 0.4F);

		btn = (Button) pubblicitaDialog.findViewById(R.id.btnInfoPrivacy);
		btn.getLayoutParams().height = (int) (0.03982301F * MapBase.heightScale);
		btn.setTextSize((int) (1.1 * MapBase.physicalSize) * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		// Only the middle button gets a right margin, 8 px at widthScale 480. The other two keep
		// whatever margin the layout sets.
		val2.rightMargin = (int) (0.017699115F * MapBase.widthScale);
		topPadding = (int) (0.028368793F * MapBase.widthScale);
		bottomPadding = (int) (- 0.0044247787F * MapBase.heightScale);
		btn.setPadding(topPadding, bottomPadding, topPadding, 0);  // Padding

		btn = (Button) pubblicitaDialog.findViewById(R.id.btnExit);
		btn.getLayoutParams().height = (int) (0.03982301F * MapBase.heightScale);
		btn.setTextSize((int) (1.1 * MapBase.physicalSize) * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		topPadding = (int) (0.028368793F * MapBase.widthScale);
		bottomPadding = (int) (- 0.0044247787F * MapBase.heightScale);
		btn.setPadding(topPadding, bottomPadding, topPadding, 0);  // Padding
	}
	
	// Avvia il caricamento della mappa
	private void startMapLoading() {
		
		// A handler is made on every confirm, bound to the current thread's looper. The worker
		// thread below posts to it, so the drawing runs on that thread.
		handler = new Handler();
		
		// Caratteristiche della progress bar
		progressBar = (ProgressBar) spaziAereiDialog.findViewById(R.id.progressBarDialogSpaziAerei);
		// Shown for the duration of the load. It goes away with the dialog when the worker
		// dismisses it.
		progressBar.setVisibility(View.VISIBLE);

		// Carica in background una zona alla volta
        loadIndex = 0;
    	
    	// Resetta la mappa e gli array e imposta i parametri iniziali
    	MappaGoogleMaps g = new MappaGoogleMaps();
    	// The map and the shared polyline key, airspace code, message and counter state are cleared before any
    	// zone is queued, so each confirmation redraws from scratch. MapBase.index and
    	// MapBase.entries are not touched here.
    	g.clearMap();
    	MapBase.polylineKeys.clear();
      	MapBase.airspaceCodes.clear();
      	MapBase.message = "";
      	MapBase.counter = 0;

        // The worker does no drawing itself. It only keeps posting runnables until it sees
        // loadIndex reach the number of zones.
        new Thread(new Runnable() {
            public void run() {

                while(loadIndex < MapBase.zoneNames.length) {

                    // Each runnable handles whatever zone loadIndex points to when it runs, not
                    // when it was posted. Since all of them run on one thread, zones are handled
                    // once each, in order 0, 1, 2 and so on.
                    handler.post(new Runnable() {
                        public void run() {
                    	
                            MappaGoogleMaps g = new MappaGoogleMaps();
                            MapBase m = new MapBase();

                            // The worker can post several runnables before the first one runs,
                            // because only the runnables advance loadIndex. This check makes the
                            // surplus ones, which run after the last zone, do nothing.
                            if (loadIndex < MapBase.zoneNames.length) {
                                // The airfield markers read by loadAirportsFromDb are drawn once,
                                // in the runnable that handles zone 0, before any boundary.
                                if(loadIndex == 0) {
                                    g.drawAirspaceMarkers(m.getMap());  // Gestisce la mappa
                                }
                                
                                // The zone index doubles as the checkStates index. An unchecked
                                // zone is skipped, but loadIndex still advances past it.
                                if (checkStates[loadIndex]) {
                                	g.drawAirspaceBoundaries(loadIndex);
                                }
                                // This increment is the only progress signal the worker loop waits
                                // for.
                                loadIndex++;
                            }
                        }
                    });

                    try {
                        // A 1 ms pause between posts keeps the worker from flooding the queue
                        // without pause. An interrupt is only printed and the loop goes on.
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Reached once the worker sees every zone handled. Dismissing closes the dialog
                // and its progress bar, which ends the visible load.
                spaziAereiDialog.dismiss();
            }
        }).start();		
	}

	// Imposta il layout del menu secondo le dimensioni dello schermo
	private void styleSpaziAereiDialog() {
		
		ViewGroup.MarginLayoutParams val;
		
		// Ridisegna l'intero layout del dialog
		RelativeLayout Layout = (RelativeLayout) spaziAereiDialog.findViewById(R.id.layout_DialogSpaziAerei);
		val = (ViewGroup.MarginLayoutParams) Layout.getLayoutParams();
		// The dialog width and left margin come from widthScale. At 480 that gives 323 px wide
		// starting at 78, which leaves 79 px on the right.
		val.width = (int) (0.67375886F * MapBase.widthScale);
		val.topMargin = (int) (0.13274336F * MapBase.heightScale);
		val.leftMargin = (int) (0.16312057F * MapBase.widthScale);

		// Titolo tabella Spazi Aerei
		TextView txt;
		ImageView img;
		txt = (TextView) spaziAereiDialog.findViewById(R.id.intestazioneDialogSpaziAerei);
		// The cast applies only to physicalSize, so it is truncated before the multiply. With physicalSize
		// 14.6 and density 0.8, the size is 14 × 0.8 = 11.2 sp, not 11.68.
		txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		// The heading gets horizontal padding only: 13 px at widthScale 480, truncated from 13.6.
		int Padding = (int) (0.028368793F * MapBase.widthScale);
		txt.setPadding(Padding, 0, Padding, 0);

		Layout = (RelativeLayout) spaziAereiDialog.findViewById(R.id.layoutSpaziAerei);
		val = (ViewGroup.MarginLayoutParams) Layout.getLayoutParams();
		val.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		// The zone table is inset equally on both sides, with the right margin copied from the
		// left one (3 px at widthScale 480).
		val.leftMargin = (int) (0.0070921984F * MapBase.widthScale);
		val.rightMargin = val.leftMargin;

		// FIR
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelFIR);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		RelativeLayout.LayoutParams val2;
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();

		// Only the first label of each table gets a left margin (6 px at 480). The rows below are
		// positioned relative to it in the layout.
		val2.leftMargin = (int) (0.014184397F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorFIR);
	    // Color swatch size. At widthScale 480 and heightScale 800 it is 17 × 17 px, truncated
	    // from 17.02 and 17.70.
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    // Each swatch takes the zoneColors entry whose index equals its checkbox index, so the
	    // legend color matches the boundary drawn for that index.
	    txt.setBackgroundColor(MapBase.zoneColors[0]);
	    
	    // Checkbox FIR
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckFIR);
	    // Checkbox images are 23 × 24 px at widthScale 480 and heightScale 800. The width comes
	    // from the width scale and the height from the height scale, so the shape follows the
	    // screen's proportions.
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		// Only the first checkbox of each table gets a right margin.
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);

		// CTR SFC
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelCTR_SFC);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorCTR_SFC);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[1]);
	    
	    // Checkbox CTR SFC
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckCTR_SFC);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// CTR noSFC
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelCTR_noSFC);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorCTR_noSFC);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[2]);
	    
	    // Checkbox CTR noSFC
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckCTR_noSFC);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);

		// ATZ Civ
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelATZ_Civ);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorATZ_Civ);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    // The civil ATZ swatch uses index 4 and the military one index 3, which matches the
	    // swapped bindings in showSpaziAereiDialog.
	    txt.setBackgroundColor(MapBase.zoneColors[4]);
	    
	    // Checkbox ATZ Civ
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckATZ_Civ);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// ATZ Mil
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelATZ_Mil);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorATZ_Mil);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[3]);
	    
	    // Checkbox ATZ Mil
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckATZ_Mil);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Prohibited
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelProhibited);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorProhibited);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[5]);
	    
	    // Checkbox Prohibited
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckProhibited);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Danger
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelDanger);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorDanger);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[6]);
	    
	    // Checkbox Danger
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckDanger);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Restricted
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelRestricted);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorRestricted);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[7]);
	    
	    // Checkbox Restricted
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckRestricted);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Poligoni Mil
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelPoligoniMil);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorPoligoniMil);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[8]);
	    
	    // Checkbox Poligoni Mil
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckPoligoniMil);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Lanci P
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelLanciPara);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorLanciPara);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[9]);
	    
	    // Checkbox Lanci Para
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckLanciPara);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Volo Acro
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelVoloAcro);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorVoloAcro);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[10]);
	    
	    // Checkbox Volo Acro
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckVoloAcro);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Lavoro
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelLavoro);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorLavoro);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[11]);
	    
	    // Checkbox Lavoro
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckLavoro);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
		// Parchi
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelParchi);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.colorParchi);
	    txt.getLayoutParams().width = (int) (0.035460994F * MapBase.widthScale);
	    txt.getLayoutParams().height = (int) (0.022123894F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    txt.setBackgroundColor(MapBase.zoneColors[12]);
	    
	    // Checkbox Parchi
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckParchi);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		// Parchi is the last zone row, so it alone also gets a bottom margin before the marker
		// heading.
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
	    
	    // Titolo tabella Markers
		txt = (TextView) spaziAereiDialog.findViewById(R.id.intestazioneMarkers_DialogSpaziAerei);
		txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.topMargin = (int) (0.0088495575F * MapBase.heightScale);
		// The marker heading uses the same side padding as the zone heading, plus a larger top
		// margin (7 px at heightScale 800) to set the second table apart.
		int padding = (int) (0.028368793F * MapBase.widthScale);
		txt.setPadding(padding, 0, padding, 0);

		Layout = (RelativeLayout) spaziAereiDialog.findViewById(R.id.layoutMarkerPiste);
		val = (ViewGroup.MarginLayoutParams) Layout.getLayoutParams();
		val.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val.leftMargin = (int) (0.0070921984F * MapBase.widthScale);
		val.rightMargin = val.leftMargin;

		// Markers Certified Aerodromes
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerCertifiedAerodromes);
	    // Marker rows have a label and a checkbox but no color swatch. Their layout differs from
	    // the zone rows only by that.
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.leftMargin = (int) (0.014184397F * MapBase.widthScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);

	    // Checkbox Markers Certified Aerodromes
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerCertifiedAerodromes);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.rightMargin = (int) (0.0070921984F * MapBase.widthScale);

		// Markers Other Aerodromes
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerOtherAerodromes);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);

	    // Checkbox Markers Other Aerodromes
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerOtherAerodromes);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);

		// Markers VDS
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerVDS);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);

	    // Checkbox Markers VDS
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerVDS);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);

		// Markers Militari
	    txt = (TextView) spaziAereiDialog.findViewById(R.id.labelMarkerMilitari);
	    txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);

	    // Checkbox Markers Militari
	    img = (ImageView) spaziAereiDialog.findViewById(R.id.ceckMarkerMilitari);
	    img.getLayoutParams().width = (int) (0.04964539F * MapBase.widthScale);
	    img.getLayoutParams().height = (int) (0.030973451F * MapBase.heightScale);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
	    // Militari is the last marker row, so it alone gets the extra bottom margin before the
	    // buttons.
	    val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);

	    // Annulla
		Button btn;
		btn = (Button) spaziAereiDialog.findViewById(R.id.btnDialogSpaziAereiCancel);
		// Cancel and Tutti/Nessuno share the same padding: 13 px on the sides and 3 px top and
		// bottom at widthScale 480. Both values come from the width scale.
		btn.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val2 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		val2.topMargin = (int) (0.013274336F * MapBase.heightScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
		Padding = (int) (0.028368793F * MapBase.widthScale);
		int topPadding = (int) (0.0070921984F * MapBase.widthScale);
		btn.setPadding(Padding, topPadding, Padding, topPadding);

	    // Tutti/Nessuno
		btn = (Button) spaziAereiDialog.findViewById(R.id.btnDialogSpaziAereiTuttiNessuno);
		btn.setTextSize((int) MapBase.physicalSize * MapBase.density);
		btn.setPadding(Padding, topPadding, Padding, topPadding);

	    // Conferma
		btn = (Button) spaziAereiDialog.findViewById(R.id.btnDialogSpaziAereiConferma);
		btn.setTextSize((int) MapBase.physicalSize * MapBase.density);
		// Conferma gets twice the side padding: 27 px against 13 at widthScale 480, each
		// truncated.
		Padding = (int) (0.056737587F * MapBase.widthScale);
		btn.setPadding(Padding, topPadding, Padding, topPadding);
	}
	
	// Imposta il layout del menu secondo le dimensioni dello schermo
	private void styleMainLayout(View vw) {
		
		ViewGroup.MarginLayoutParams val;
  
		// Imposta il layout
		RelativeLayout Layout = (RelativeLayout) vw.findViewById(R.id.layoutTipoMappa);
		// The cast to RelativeLayout.LayoutParams requires the parent in the menu layout to be a
		// RelativeLayout, otherwise it throws ClassCastException. The value is stored as
		// MarginLayoutParams only for the margin fields.
		val = (RelativeLayout.LayoutParams) Layout.getLayoutParams();
		val.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
		val.leftMargin = (int) (0.0070921984F * MapBase.widthScale);
		val.rightMargin = val.leftMargin;
		// The bar height comes from the width scale: 27 px at widthScale 480.
		val.height = (int) (0.056737587F * MapBase.widthScale);
		Layout.setPadding(0, 0, 0, 0);  // Padding

		// Etichettatura mappe
		TextView txt;;
		txt = (TextView) vw.findViewById(R.id.label_MappaNormale);
		val = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val.leftMargin = (int) (0.028368793F * MapBase.widthScale);
		txt.setTextSize((int) MapBase.physicalSize * MapBase.density);

		ImageView img;
		img = (ImageView) vw.findViewById(R.id.radio_MappaNormale);
		RelativeLayout.LayoutParams val2;
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		// Radio images are square. The side comes from the height scale and is copied to the
		// height, so at heightScale 800 they are 24 × 24.
		val2.width = (int) (0.030973451F * MapBase.heightScale);
		val2.height = val2.width;
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.leftMargin = (int) (0.021276595F * MapBase.widthScale);
  
		txt = (TextView) vw.findViewById(R.id.label_MappaTerreno);
		txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val.leftMargin = (int) (0.028368793F * MapBase.widthScale);
 
		img = (ImageView) vw.findViewById(R.id.radio_MappaTerreno);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.width = (int) (0.030973451F * MapBase.heightScale);
		val2.height = val2.width;
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.leftMargin = (int) (0.021276595F * MapBase.widthScale);
 
		txt = (TextView) vw.findViewById(R.id.label_MappaSatellite);
		txt.setTextSize((int) MapBase.physicalSize * MapBase.density);
		val = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		val.leftMargin = (int) (0.028368793F * MapBase.widthScale);
 
		img = (ImageView) vw.findViewById(R.id.radio_MappaSatellite);
		val2 = (RelativeLayout.LayoutParams) img.getLayoutParams();
		val2.width = (int) (0.030973451F * MapBase.heightScale);
		val2.height = val2.width;
		val2.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
		val2.leftMargin = (int) (0.021276595F * MapBase.widthScale);
  
		// Imposta la versione dell'app
		txt = (TextView) vw.findViewById(R.id.labelVersione);
		RelativeLayout.LayoutParams val3 = (RelativeLayout.LayoutParams) txt.getLayoutParams();
		// The version text is fixed here, and anything set in the layout is replaced.
		String version = "Ver. 8.1";
		txt.setText(version);
		float maxSize = 15.0F;
		float minSize = 8.0F;
		// Unlike the other labels, this size is applied in pixels. So the density and font-scale
		// compensation is not used here, and the result of fitTextSize for this text between 15
		// and 8 is taken as it is.
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, MapBase.fitTextSize((String) txt.getText(), maxSize, minSize));
		val3.rightMargin = (int) (0.014184397F * MapBase.widthScale);
			
		// Assegna lo stile al Button 'Spazi aerei da caricare...'
		Button btn = (Button) vw.findViewById(R.id.buttonSpaziAerei);
		RelativeLayout.LayoutParams val4 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		// The button width comes from the height scale: 92 px at heightScale 800.
		val4.width = (int) (0.11504425F * MapBase.heightScale);
		val4.rightMargin = (int) (0.0070921984F * MapBase.widthScale);
		val4.topMargin = (int) (0.0044247787F * MapBase.heightScale);
		val4.bottomMargin = (int) (0.0044247787F * MapBase.heightScale);
		int topPadding = (int) (0.0070921984F * MapBase.widthScale);
		// As in the promo dialog, topPadding is used for left and right, and the negative
		// bottomPadding becomes the top padding. At widthScale 480 that is -3.
		int bottomPadding = (int) (-0.0070921984F * MapBase.widthScale);
		btn.setPadding(topPadding, bottomPadding, topPadding, 0);  // Padding
		btn.setTextSize((int) MapBase.physicalSize * MapBase.density);
	}

	// Visualizza il dialog pubblicitario una sola volta
	@Override
	public void onResume() {
		super.onResume();
		// Visualizza il menu a comparsa
		if (!adShown) {
	        showPubblicitaDialog();
	        adShown = true;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	// Carica dal database gli aeroporti dei tipi selezionati
	protected void loadAirportsFromDb() {
		// The count restarts on every confirm, and entries are written over from slot 0. Slots
		// beyond the new count may still hold rows from an earlier load, so readers must stop at
		// MapBase.index.
		MapBase.index = 0;
		
		Cursor c = database.queryAirfields();
        // Columns are looked up by name once, before the loop. A name missing from the query
        // result makes getColumnIndex return -1, and the later getString calls on that index fail.
        int siglaIndex = c.getColumnIndex("sigla");
        int nomeIndex = c.getColumnIndex("nome");
        int latIndex = c.getColumnIndex("latitudine");
        int lngIndex = c.getColumnIndex("longitudine");
        int typeStringIndex = c.getColumnIndex("tipo_di_pista");
        // An empty result skips the loop, leaving MapBase.index at 0, so no markers are drawn.
        if (c.moveToFirst()) {
            do {
            	// Each type code is paired with one marker checkbox: "2" with 13, "1" with 14, "0"
            	// with 15 and "3" with 16. For example, a row of type "1" is kept only when
            	// checkStates[14] is true, and codes outside these four are never kept.
            	if ( ((checkStates[13]) && (c.getString(typeStringIndex).equals("2"))) ||  // Certified aerodromes
                	((checkStates[14]) && (c.getString(typeStringIndex).equals("1"))) ||  // Other aerodromes
                	((checkStates[15]) && (c.getString(typeStringIndex).equals("0"))) ||  // Ultraleggeri
                	((checkStates[16]) && (c.getString(typeStringIndex).equals("3"))) ) {  // Militari
                {
                  	// Entries are pipe-separated in the order sigla, nome, latitudine,
                  	// longitudine, tipo_di_pista, with a trailing pipe. For example, a row with
                  	// values A, B, 45.1, 9.2 and 2 becomes "A|B|45.1|9.2|2|".
                  	MapBase.entries[MapBase.index] = c.getString(siglaIndex)+ "|" +
           				c.getString(nomeIndex) + "|" + c.getString(latIndex) + "|" +
           				c.getString(lngIndex) + "|" + c.getString(typeStringIndex) + "|";
            		// Imposta l'indice
            		MapBase.index++;
                }
            	}
            } while (c.moveToNext());
        }	
        // The cursor is closed only on this path. Whatever reads the rows later works from
        // MapBase.entries, not from the cursor.
        c.close();
	}
}
