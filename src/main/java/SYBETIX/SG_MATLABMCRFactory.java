package SYBETIX;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Every MWMCR for this component is built here, so every caller gets the same name, id and version
 * check.
 */
public class SG_MATLABMCRFactory
{
    /**
     * Component name
     */
    private static final String sComponentName = "SYBETIX";
    
    /**
     * Component's uuid
     */
    private static final String sComponentId = 
        "SG_MATLAB_52A96BBA34018711C3AE9994F1167617";
    
    /**
     * Component's default options.  These are used by the no-argument
     * new instance method, and their CTF source is used when the supplied
     * options have none.
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(SG_MATLABMCRFactory.class)
        );
    
    /**
     * Private constructor that prevents instantiation of this class
     */
    private SG_MATLABMCRFactory()
    {
    }
    
    /** Creates a new instance of the <code> SYBETIX </code> component with 
     * the default options.
     * @return a new instance of the <code> SYBETIX </code> component
     * @exception MWException if an error occurs
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
    
    /** Creates a new instance of the <code> SYBETIX </code> component.
     * @param options component configuration options.
     * @return a new instance of the <code> SYBETIX </code> component
     * @exception MWException if an error occurs
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // If no CTF source is set, use a copy of the options with the default CTF source
        if (null == options.getCtfSource()) {
            // The copy is needed because setCtfSource must not change the caller's options object,
            // which may be reused.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The int array is the runtime version this component requires, here 8.5.0. A runtime that
        // does not match may be rejected when the instance is created.
        return MWMCR.newInstance(options, SG_MATLABMCRFactory.class, sComponentName, 
                                 sComponentId,
                                 new int[]{8,5,0}
                                 );
    }
}
