// Android build steps that Maven lacks: unpacks the AARs, puts their classes on the class path,
// runs Debian's aapt to make R for the app and each library, and writes Robolectric's config.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def gen = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def resDirs = [new File(base, 'src/main/res')]
def packages = []
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true

project.artifacts.findAll { it.type == 'aar' }.sort { it.dependencyTrail.size() }.each { aar ->
    def dir = new File(target, "aars/${aar.groupId}-${aar.artifactId}")
    if (!dir.exists()) {
        new java.util.zip.ZipFile(aar.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { entry ->
                def out = new File(dir, entry.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(entry).bytes
            }
        }
    }
    def res = new File(dir, 'res')
    if (res.exists()) {
        resDirs << res
    }
    if (new File(dir, 'R.txt').exists()) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
    aar.file = new File(dir, 'classes.jar')
    aar.artifactHandler = jarHandler
}

gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen.path, '-F', apk.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) {
    throw new IllegalStateException("aapt failed: " + err)
}
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs/maps').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/backend').path)

def testRes = new File(target, 'generated-test-resources')
def config = new File(testRes, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=com.pelmeza.kegallmotorsauto_diagnosticclient\n"
def resource = new org.apache.maven.model.Resource()
resource.directory = testRes.path
project.addTestResource(resource)
