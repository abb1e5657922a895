#!/usr/bin/env python3
"""Does the Android plugin's part of the build for Maven (run in generate-sources):
unpacks the AARs that copy-dependencies left in target/aars, compiles the resources with
aapt into R classes and target/resources.ap_, writes one R class per library package,
generates the view-binding classes from the layouts, and writes Robolectric's config.
Usage: android_build.py <project dir>"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree as ET

ROOT = os.path.abspath(sys.argv[1])
T = os.path.join(ROOT, 'target')
APP_PKG = 'com.teldedor.zhongyaoshishi'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
A = '{http://schemas.android.com/apk/res/android}'
GEN_R = os.path.join(T, 'generated-sources', 'r')
GEN_B = os.path.join(T, 'generated-sources', 'binding')


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            z.extract(n, dest)


def fix_res(res):
    """aapt v1 rejects a few newer forms in library resources (and comments inside <attr>)."""
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            o = s
            if os.path.basename(d).startswith('values'):
                s = re.sub(r'<!--.*?-->', '', s, flags=re.S)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
                s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
            else:
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def unpack_aars():
    libs = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        src = os.path.join(T, 'aars', scope)
        if not os.path.isdir(src):
            continue
        for aar in sorted(os.listdir(src)):
            if scope == 'test' and os.path.exists(os.path.join(T, 'aars', 'main', aar)):
                continue
            out = os.path.join(T, 'aar', aar[:-4])
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, aar)) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libdir = os.path.join(out, 'libs')
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith('.jar')]
            for j in jars:
                if os.path.exists(j):
                    unpack_jar(j, os.path.join(T, classes))
            pkg = ET.parse(os.path.join(out, 'AndroidManifest.xml')).getroot().get('package')
            res = os.path.join(out, 'res')
            if os.path.isdir(res) and os.listdir(res):
                fix_res(res)
            else:
                res = None
            libs.append((pkg, res, os.path.join(out, 'R.txt')))
    return libs


def aapt(libs):
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res, _ in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['-A', os.path.join(ROOT, 'src/main/assets'), '-J', GEN_R,
            '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(cmd, check=True)


def library_r(libs):
    """Library bytecode reads its own R class: one per package, values from the app's table."""
    values = {}
    for line in open(os.path.join(T, 'R.txt'), encoding='utf-8'):
        kind, typ, name, val = line.rstrip('\n').split(' ', 3)
        values[(typ, name)] = (kind, val)
    done = {APP_PKG}
    for pkg, _, rtxt in libs:
        if pkg in done or not os.path.exists(rtxt):
            continue
        done.add(pkg)
        groups = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                kind, val = values[(parts[1], parts[2])]
                decl = 'int[]' if kind == 'int[]' else 'int'
                val = val.replace('{', 'new int[] {') if kind == 'int[]' else val
                groups.setdefault(parts[1], []).append('public static final %s %s = %s;' % (decl, parts[2], val))
        if not groups:
            continue
        d = os.path.join(GEN_R, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\npublic final class R {\n' % pkg)
            for typ, lines in groups.items():
                f.write('public static final class %s {\n%s\n}\n' % (typ, '\n'.join(lines)))
            f.write('}\n')


def camel(name, upper=False):
    parts = [p for p in re.split(r'_', name) if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def view_class(el):
    tag = el.get('class') if el.tag == 'view' else el.tag
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewStub'):
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


def view_id(el):
    v = el.get(A + 'id')
    return v.split('/', 1)[1] if v and v.startswith('@+id/') else None


def bindings():
    """What the Android plugin's view binding generates: one class per layout, one field per
    view with an id, an <include> with an id as a nested binding."""
    shutil.rmtree(GEN_B, ignore_errors=True)
    out = os.path.join(GEN_B, *APP_PKG.split('.'), 'databinding')
    os.makedirs(out)
    layouts = os.path.join(ROOT, 'src/main/res/layout')
    for f in sorted(os.listdir(layouts)):
        name = f[:-4]
        cls = camel(name, True) + 'Binding'
        root = ET.parse(os.path.join(layouts, f)).getroot()
        root_type = view_class(root)
        fields = []
        for el in root.iter():
            vid = view_id(el)
            if not vid:
                continue
            if el.tag == 'include':
                typ = camel(el.get('layout').split('/')[1], True) + 'Binding'
                expr = '%s.bind(rootView.findViewById(R.id.%s))' % (typ, vid)
            else:
                typ = view_class(el)
                expr = 'require((%s) rootView.findViewById(R.id.%s), "%s")' % (typ, vid, vid)
            fields.append((camel(vid), typ, expr))
        body = ['package %s.databinding;' % APP_PKG, '',
                'import android.view.LayoutInflater;', 'import android.view.View;',
                'import android.view.ViewGroup;', 'import androidx.viewbinding.ViewBinding;',
                'import %s.R;' % APP_PKG, '',
                '/** Generated from res/layout/%s by tools/android_build.py. */' % f,
                'public final class %s implements ViewBinding {' % cls,
                '  private final %s rootView;' % root_type]
        body += ['  public final %s %s;' % (t, n) for n, t, _ in fields]
        body += ['', '  private %s(View rootView) {' % cls,
                 '    this.rootView = (%s) rootView;' % root_type]
        for n, _, expr in fields:
            body.append('    this.%s = %s;' % (n, expr))
        body += ['  }', '',
                 '  private static <V> V require(V view, String id) {',
                 '    if (view == null) throw new NullPointerException("Missing required view with ID: " + id);',
                 '    return view;', '  }', '',
                 '  @Override', '  public %s getRoot() {' % root_type, '    return rootView;', '  }', '',
                 '  public static %s inflate(LayoutInflater inflater) {' % cls,
                 '    return inflate(inflater, null, false);', '  }', '',
                 '  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % cls,
                 '    View root = inflater.inflate(R.layout.%s, parent, false);' % name,
                 '    if (attachToParent) parent.addView(root);', '    return bind(root);', '  }', '',
                 '  public static %s bind(View rootView) {' % cls,
                 '    return new %s(rootView);' % cls, '  }', '}', '']
        open(os.path.join(out, cls + '.java'), 'w', encoding='utf-8').write('\n'.join(body))


def robolectric_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PKG)


if __name__ == '__main__':
    libs = unpack_aars()
    aapt(libs)
    library_r(libs)
    bindings()
    robolectric_config()
